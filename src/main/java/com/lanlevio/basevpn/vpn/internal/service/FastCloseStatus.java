/*
 * Immutable pair of flags, rpcClosed and eventsClosed, with value equality.
 */
package com.lanlevio.basevpn.vpn.internal.service;

public final class FastCloseStatus {
    public final boolean eventsClosed;
    public final boolean rpcClosed;

    /**
     * Parameter order is rpcClosed then eventsClosed, the reverse of field declaration order, so
     * check call sites against the names here.
     */
    public FastCloseStatus(boolean rpcClosed, boolean eventsClosed) {
        this.rpcClosed = rpcClosed;
        this.eventsClosed = eventsClosed;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FastCloseStatus)) {
            return false;
        }
        FastCloseStatus fastCloseStatus = (FastCloseStatus) obj;
        return this.rpcClosed == fastCloseStatus.rpcClosed && this.eventsClosed == fastCloseStatus.eventsClosed;
    }

    @Override
    public final int hashCode() {
        // Boolean.hashCode gives 1231 for true and 1237 for false; rpcClosed=true,
        // eventsClosed=false hashes to 1231*31+1237 = 39398.
        int i = Boolean.hashCode(this.rpcClosed) * 31;
        return Boolean.hashCode(this.eventsClosed) + i;
    }

    @Override
    public final String toString() {
        return "FastCloseStatus(rpcClosed=" + this.rpcClosed + ", eventsClosed=" + this.eventsClosed + ")";
    }
}
