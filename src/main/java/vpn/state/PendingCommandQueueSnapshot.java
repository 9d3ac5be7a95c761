/*
 * Value object that records whether a connect command and a disconnect command are waiting, with
 * equality, hashing and text derived from both flags.
 */
package vpn.state;

public final class PendingCommandQueueSnapshot {
    public final boolean hasPendingConnect;
    public final boolean hasPendingDisconnect;

    public PendingCommandQueueSnapshot(boolean hasPendingConnect, boolean hasPendingDisconnect) {
        this.hasPendingConnect = hasPendingConnect;
        this.hasPendingDisconnect = hasPendingDisconnect;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PendingCommandQueueSnapshot)) {
            return false;
        }
        PendingCommandQueueSnapshot pendingCommandQueueSnapshot = (PendingCommandQueueSnapshot) obj;
        // Two snapshots are equal only when both flags match; they carry no other state.
        if (this.hasPendingConnect == pendingCommandQueueSnapshot.hasPendingConnect && this.hasPendingDisconnect == pendingCommandQueueSnapshot.hasPendingDisconnect) {
            return true;
        }
        return false;
    }

    public final int hashCode() {
        // Boolean.hashCode gives 1231 for true and 1237 for false, so connect=true,
        // disconnect=false hashes to 1237 + 1231 * 31 = 39398.
        return Boolean.hashCode(this.hasPendingDisconnect) + (Boolean.hashCode(this.hasPendingConnect) * 31);
    }

    public final String toString() {
        return "PendingCommandQueueSnapshot(hasPendingConnect=" + this.hasPendingConnect + ", hasPendingDisconnect=" + this.hasPendingDisconnect + ')';
    }
}
