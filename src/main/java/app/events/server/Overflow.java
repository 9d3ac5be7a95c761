/*
 * Overflow delivery outcome for a VpnState2, reporting a fixed broadcast buffer capacity of 32
 * that is not stored as a field.
 */
package app.events.server;

import kotlin.jvm.internal.Intrinsics;

import ipc.VpnState2;

public final class Overflow implements DeliveryOutcome {
    public final VpnState2 state;

    public Overflow(VpnState2 vpnState2) {
        Intrinsics.checkNotNullParameter(vpnState2, "state");
        this.state = vpnState2;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Overflow)) {
            return false;
        }
        // Equality ignores the capacity since it is the same for every instance.
        VpnState2 otherState = ((Overflow) other).state;
        if (!Intrinsics.areEqual(this.state, otherState)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Hash is the state hash times 31 plus 32; a state hashing to 1 gives 63.
        int result = this.state.hashCode() * 31;
        return Integer.hashCode(32) + result;
    }

    @Override
    public final String toString() {
        return "Overflow(state=" + this.state + ", broadcastBufferCapacity=32)";
    }
}
