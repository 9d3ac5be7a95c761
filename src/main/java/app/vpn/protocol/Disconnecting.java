/*
 * Holds a VpnState3 snapshot of a disconnect in progress, identified by timestamp and version;
 * both must match for equality.
 */
package app.vpn.protocol;

public final class Disconnecting implements VpnState3 {
    public final long timestamp;
    public final long version;

    public Disconnecting(long timestamp, long version) {
        this.timestamp = timestamp;
        this.version = version;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Disconnecting)) {
            return false;
        }
        Disconnecting disconnecting = (Disconnecting) obj;
        if (this.timestamp != disconnecting.timestamp) {
            return false;
        }
        return this.version == disconnecting.version;
    }

    @Override
    public final int hashCode() {
        // The timestamp hash times 31 plus the version hash; timestamp 10 and version 2 give 10 *
        // 31 + 2 = 312.
        return Long.hashCode(this.version) + (Long.hashCode(this.timestamp) * 31);
    }

    @Override
    public final String toString() {
        return "Disconnecting(timestamp=" + this.timestamp + ", version=" + this.version + ")";
    }
}
