/*
 * Holds a VpnState3 snapshot of a connection in progress, identified by timestamp and version;
 * both must match for equality.
 */
package app.vpn.protocol;

import util.HashUtils;


public final class Connecting implements VpnState3 {
    public final long timestamp;
    public final long version;

    public Connecting(long timestamp, long version) {
        this.timestamp = timestamp;
        this.version = version;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Connecting)) {
            return false;
        }
        Connecting connecting = (Connecting) obj;
        if (this.timestamp != connecting.timestamp) {
            return false;
        }
        return this.version == connecting.version;
    }

    @Override
    public final int hashCode() {
        // The constant 1 is combined with the timestamp hash through HashUtils.combine before the
        // version hash is added, matching the fixed attempt=1 that toString prints.
        return Long.hashCode(this.version) + HashUtils.combine(1, Long.hashCode(this.timestamp) * 31, 31);
    }

    @Override
    public final String toString() {
        return "Connecting(timestamp=" + this.timestamp + ", attempt=1, version=" + this.version + ")";
    }
}
