package app.vpn.protocol;

/**
 * Holds a VpnState3 snapshot for the checking phase: a timestamp plus a last known status that may
 * be null. Equality and hashing cover both fields.
 */
public final class Checking implements VpnState3 {
    public final long timestamp;
    public final KnownVpnStatus lastKnownStatus;

    public Checking(long timestamp, KnownVpnStatus lastKnownStatus) {
        this.timestamp = timestamp;
        this.lastKnownStatus = lastKnownStatus;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Checking)) {
            return false;
        }
        Checking checking = (Checking) obj;
        if (this.timestamp != checking.timestamp) {
            return false;
        }
        // The status is compared with ==, by reference, so two instances match only when they hold
        // the same status object or both hold null.
        return this.lastKnownStatus == checking.lastKnownStatus;
    }

    @Override
    public final int hashCode() {
        int hash = Long.hashCode(this.timestamp) * 31;
        KnownVpnStatus knownVpnStatus = this.lastKnownStatus;
        // A null status adds 0, so timestamp 2 with no status hashes to 2 * 31 = 62.
        return hash + (knownVpnStatus == null ? 0 : knownVpnStatus.hashCode());
    }

    @Override
    public final String toString() {
        return "Checking(timestamp=" + this.timestamp + ", lastKnownStatus=" + this.lastKnownStatus + ")";
    }
}
