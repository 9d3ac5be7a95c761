package app.events.server;

import ipc.VpnState2;

import kotlin.jvm.internal.Intrinsics;

/**
 * Delivery outcome of a critical state whose retries all failed; retries counts them.
 */
public final class RetryExhausted implements DeliveryOutcome {
    public final VpnState2 state;
    public final int retries;

    public RetryExhausted(VpnState2 state, int retries) {
        Intrinsics.checkNotNullParameter(state, "state");
        this.state = state;
        this.retries = retries;
    }

    @Override
    public final String toString() {
        return "RetryExhausted(state=" + this.state + ", retries=" + this.retries + ")";
    }
}
