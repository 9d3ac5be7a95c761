/*
 * Immutable result handed out by PathSelector: the chosen network, its interface name and
 * metering, the pathEpoch and revision counters, and the selector's idle and closed flags at that
 * moment. Equality covers all seven fields, so two snapshots of the same network still differ once
 * revision moves.
 */
package com.alsazo.app.vpn;

import java.util.Objects;

public final class PathSnapshot {

    public final Object network;

    public final String interfaceName;

    public final boolean metered;

    public final long pathEpoch;

    public final long revision;

    public final boolean idle;

    public final boolean closed;

    public PathSnapshot(Object network, String interfaceName, boolean metered, long pathEpoch, long revision, boolean idle, boolean closed) {
        this.network = network;
        this.interfaceName = interfaceName;
        this.metered = metered;
        this.pathEpoch = pathEpoch;
        this.revision = revision;
        this.idle = idle;
        this.closed = closed;
    }

    /**
     * A snapshot is usable only when a network is chosen and the selector is neither idle nor
     * closed; interfaceName and metered play no part.
     */
    public final boolean isUsable() {
        return (network == null || this.idle || this.closed) ? false : true;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PathSnapshot)) {
            return false;
        }
        PathSnapshot network = (PathSnapshot) other;
        if (!Objects.equals(this.network, network.network)) {
            return false;
        }
        if (!Objects.equals(this.interfaceName, network.interfaceName)) {
            return false;
        }
        if (this.metered != network.metered) {
            return false;
        }
        if (this.pathEpoch != network.pathEpoch) {
            return false;
        }
        if (this.revision != network.revision) {
            return false;
        }
        if (this.idle != network.idle) {
            return false;
        }
        return this.closed == network.closed;
    }

    @Override
    public final int hashCode() {
        // Starts from the network's hash, or 0 for null, multiplies by 31 and folds in
        // interfaceName; the remaining fields go through the l0.m_2 calls, and closed's hash is
        // added last. It hashes the same seven fields that equals compares, which keeps the two
        // consistent.
        int hashCode = this.network == null ? 0 : this.network.hashCode();
        int hashCode1 = hashCode * 31;
        int hashCode2 = l0.m_2.d(l0.m_2.e(l0.m_2.e(l0.m_2.d((hashCode1 + (interfaceName != null ? interfaceName.hashCode() : 0)) * 31, 31, metered), pathEpoch, 31), revision,
                31), 31, idle);
        return Boolean.hashCode(closed) + hashCode2;
    }

    @Override
    public final String toString() {
        // Lists every field by name, in declaration order.
        StringBuilder s = new StringBuilder();
        s.append("PathSnapshot(network=");
        s.append(network);
        s.append(", interfaceName=");
        s.append(interfaceName);
        s.append(", metered=");
        s.append(metered);
        s.append(", pathEpoch=");
        s.append(pathEpoch);
        s.append(", revision=");
        s.append(revision);
        s.append(", idle=");
        s.append(idle);
        s.append(", closed=");
        s.append(closed);
        s.append(")");
        return s.toString();
    }
}
