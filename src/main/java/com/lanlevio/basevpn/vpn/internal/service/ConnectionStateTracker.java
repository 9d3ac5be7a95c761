/*
 * Holds the service lifecycle phase in an atomic reference that starts at New, and derives a
 * stopped flag from the phase's ordinal. The class never changes the phase itself; other code sets
 * it through the public field.
 */
package com.lanlevio.basevpn.vpn.internal.service;

import com.lanlevio.basevpn.vpn.internal.service.ServiceLifecyclePhase;

import java.util.concurrent.atomic.AtomicReference;

public final class ConnectionStateTracker {

    public final boolean isStopped() {
        ServiceLifecyclePhase current = this.state.get();
        // A null phase maps to -1 and falls into the throwing branch, as would any ordinal above
        // 3.
        int position = current == null ? -1 : current.ordinal();
        // The first two states report false, the next two true; anything else is unexpected
        switch (position) {
            case 0:
            case 1:
                return false;
            case 2:
            case 3:
                return true;
            default:
                throw new kotlin.NoWhenBranchMatchedException();
        }
    }

    /**
     * AtomicReference lets threads read and replace the phase without a lock.
     */
    public final AtomicReference<ServiceLifecyclePhase> state = new AtomicReference<>(ServiceLifecyclePhase.New);
}
