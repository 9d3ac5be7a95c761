/*
 * Queued delivery outcome holding one non-null VpnState2, with value equality on that state and a
 * hash taken straight from it, so equal outcomes always hash alike.
 */
package app.events.server;

import kotlin.jvm.internal.Intrinsics;

import ipc.VpnState2;

public final class Queued implements DeliveryOutcome {
    public final VpnState2 state;

    public Queued(VpnState2 vpnState2) {
        // Null is refused up front because hashCode and toString use the state unchecked.
        Intrinsics.checkNotNullParameter(vpnState2, "state");
        this.state = vpnState2;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Queued)) {
            return false;
        }
        Queued other2 = (Queued) other;
        if (!Intrinsics.areEqual(this.state, other2.state)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.state.hashCode();
    }

    @Override
    public final String toString() {
        return "Queued(state=" + this.state + ")";
    }
}
