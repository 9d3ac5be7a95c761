/*
 * Channel-closed delivery outcome holding one non-null VpnState2. Equality and hashing depend on
 * the state alone, so two ChannelClosed values for the same state are interchangeable in sets and
 * maps.
 */
package app.events.server;

import kotlin.jvm.internal.Intrinsics;

import ipc.VpnState2;

public final class ChannelClosed implements DeliveryOutcome {
    public final VpnState2 state;

    public ChannelClosed(VpnState2 vpnState2) {
        // A null state throws here, which is what lets hashCode dereference it without a check.
        Intrinsics.checkNotNullParameter(vpnState2, "state");
        this.state = vpnState2;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ChannelClosed)) {
            return false;
        }
        ChannelClosed other2 = (ChannelClosed) other;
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
        return "ChannelClosed(state=" + this.state + ")";
    }
}
