package app.vpn.protocol;

/**
 * The state before the service has said anything: the holder starts in it, with the last stable
 * state from the cache as a hint.
 */
public final class Disconnected implements VpnState3 {
    public final long timestamp;
    public final KnownVpnStatus lastKnownStatus;

    public Disconnected(long timestamp, KnownVpnStatus lastKnownStatus) {
        this.timestamp = timestamp;
        this.lastKnownStatus = lastKnownStatus;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Disconnected)) {
            return false;
        }
        Disconnected other = (Disconnected) obj;
        return timestamp == other.timestamp && lastKnownStatus == other.lastKnownStatus;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(timestamp) * 31 + (lastKnownStatus == null ? 0 : lastKnownStatus.hashCode());
    }

    @Override
    public String toString() {
        return "Disconnected(timestamp=" + timestamp + ", lastKnownStatus=" + lastKnownStatus + ")";
    }
}
