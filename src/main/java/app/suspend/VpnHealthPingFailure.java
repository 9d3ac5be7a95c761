/*
 * Immutable pair of a failure reason and the signal source that reported it, with equality,
 * hashing and text form over both fields.
 */
package app.suspend;

import app.vpn.protocol.FailureReason;

public final class VpnHealthPingFailure {
    public final FailureReason reason;
    public final SignalSource source;

    public VpnHealthPingFailure(FailureReason reason, SignalSource signalSource) {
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
        if (!(other instanceof VpnHealthPingFailure)) {
            return false;
        }
        VpnHealthPingFailure vpnHealthPingFailure = (VpnHealthPingFailure) other;
        // Both fields are compared with ==, so only identical objects match.
        if (this.reason != vpnHealthPingFailure.reason) {
            return false;
        }
        return this.source == vpnHealthPingFailure.source;
    }

    @Override
    public final int hashCode() {
        // Computes reason*31 + source; if either is null, hashing throws.
        return this.source.hashCode() + (this.reason.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "VpnHealthPingFailure(reason=" + this.reason + ", source=" + this.source + ")";
    }
}
