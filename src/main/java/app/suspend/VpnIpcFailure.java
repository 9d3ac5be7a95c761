/*
 * Immutable reason and source pair with the same shape and equality rules as VpnHealthPingFailure:
 * equals, hashCode and toString cover both fields.
 */
package app.suspend;

import app.vpn.protocol.FailureReason;

public final class VpnIpcFailure {
    public final FailureReason reason;
    public final SignalSource source;

    public VpnIpcFailure(FailureReason reason, SignalSource signalSource) {
        this.reason = reason;
        this.source = signalSource;
    }

    public final FailureReason getReason() {
        return this.reason;
    }

    public final SignalSource getSource() {
        return this.source;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof VpnIpcFailure)) {
            return false;
        }
        VpnIpcFailure vpnIpcFailure = (VpnIpcFailure) other;
        // Compared with ==, so only the identical reason and source objects match.
        if (this.reason != vpnIpcFailure.reason) {
            return false;
        }
        return this.source == vpnIpcFailure.source;
    }

    @Override
    public final int hashCode() {
        // Computes reason*31 + source; a null field makes hashing throw.
        return this.source.hashCode() + (this.reason.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "VpnIpcFailure(reason=" + this.reason + ", source=" + this.source + ")";
    }
}
