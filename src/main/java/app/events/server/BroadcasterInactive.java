/*
 * Delivery outcome tagged broadcaster-inactive that carries a non-null VpnState2. Two outcomes are
 * equal exactly when their states are equal, and the hash is the state's hash, so it agrees with
 * equals.
 */
package app.events.server;

import kotlin.jvm.internal.Intrinsics;

import ipc.VpnState2;

public final class BroadcasterInactive implements DeliveryOutcome {
    public final VpnState2 state;

    public BroadcasterInactive(VpnState2 vpnState2) {
        // Rejects a null state at construction, so equals, hashCode and toString never see null.
        Intrinsics.checkNotNullParameter(vpnState2, "state");
        this.state = vpnState2;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BroadcasterInactive)) {
            return false;
        }
        BroadcasterInactive other2 = (BroadcasterInactive) other;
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
        return "BroadcasterInactive(state=" + this.state + ")";
    }
}
