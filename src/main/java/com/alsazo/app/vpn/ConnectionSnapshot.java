/*
 * Immutable value holding one connection attempt's id, runtime epoch, phase and two nullable
 * strings, with equals, hashCode and toString covering all five fields.
 */
package com.alsazo.app.vpn;

public final class ConnectionSnapshot {
    public final long attemptId;

    public final long runtimeEpoch;

    public final ConnectionPhase phase;

    public final String firstOrigin;

    public final String disposition;

    public ConnectionSnapshot(long attemptId, long runtimeEpoch, ConnectionPhase phase, String firstOrigin, String disposition) {
        this.attemptId = attemptId;
        this.runtimeEpoch = runtimeEpoch;
        this.phase = phase;
        this.firstOrigin = firstOrigin;
        this.disposition = disposition;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Only another ConnectionSnapshot can be equal. The two longs and the phase are compared
        // directly, and the two strings through gd.l_2.a.
        if (!(other instanceof ConnectionSnapshot)) {
            return false;
        }
        ConnectionSnapshot connectionSnapshot = (ConnectionSnapshot) other;
        if (this.attemptId != connectionSnapshot.attemptId) {
            return false;
        }
        if (this.runtimeEpoch != connectionSnapshot.runtimeEpoch) {
            return false;
        }
        if (this.phase != connectionSnapshot.phase) {
            return false;
        }
        if (!gd.l_2.a(this.firstOrigin, connectionSnapshot.firstOrigin)) {
            return false;
        }
        return gd.l_2.a(this.disposition, connectionSnapshot.disposition);
    }

    @Override
    public final int hashCode() {
        // phase.hashCode() is called directly, so a null phase throws here; either string may be
        // null and then contributes 0.
        int prefixHash = (l0.m_2.e(Long.hashCode(this.attemptId) * 31, this.runtimeEpoch, 31) + this.phase.hashCode()) * 31;
        String origin = this.firstOrigin;
        int originHash = (prefixHash + (origin == null ? 0 : origin.hashCode())) * 31;
        String dispositionValue = this.disposition;
        return originHash + (dispositionValue != null ? dispositionValue.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // The text starts with "Snapshot(" and lists the fields in declaration order.
        StringBuilder builder = ub.m_2.d(this.attemptId, "Snapshot(attemptId=", ", runtimeEpoch=");
        builder.append(this.runtimeEpoch);
        builder.append(", phase=");
        builder.append(this.phase);
        l0.m_2.s(builder, ", firstOrigin=", this.firstOrigin, ", disposition=", this.disposition);
        builder.append(")");
        return builder.toString();
    }
}
