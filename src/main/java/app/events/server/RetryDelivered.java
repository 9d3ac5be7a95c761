/*
 * Delivery outcome recording a VpnState2 together with the retry attempt number. Both fields take
 * part in equality, so the same state on different attempts gives distinct values.
 */
package app.events.server;

import kotlin.jvm.internal.Intrinsics;

import ipc.VpnState2;

public final class RetryDelivered implements DeliveryOutcome {
    public final VpnState2 state;
    public final int retryAttempt;

    /**
     * The attempt is stored as given; no range is checked.
     */
    public RetryDelivered(VpnState2 vpnState2, int attempt) {
        Intrinsics.checkNotNullParameter(vpnState2, "state");
        this.state = vpnState2;
        this.retryAttempt = attempt;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RetryDelivered)) {
            return false;
        }
        RetryDelivered other2 = (RetryDelivered) other;
        if (!Intrinsics.areEqual(this.state, other2.state)) {
            return false;
        }
        return retryAttempt == other2.retryAttempt;
    }

    @Override
    public final int hashCode() {
        // Folds the attempt into the state hash: state hash 2 and attempt 3 give 2*31 + 3 = 65.
        return Integer.hashCode(retryAttempt) + (this.state.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "RetryDelivered(state=" + this.state + ", retryAttempt=" + retryAttempt + ")";
    }
}
