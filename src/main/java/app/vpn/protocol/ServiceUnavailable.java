/*
 * Holds a VpnState3 snapshot for the unavailable case: a timestamp, an optional last known status
 * and a failure reason. No retry attempt is stored, yet toString prints one and hashCode mixes it
 * in as the constant 0.
 */
package app.vpn.protocol;

public final class ServiceUnavailable implements VpnState3 {
    public final long timestamp;
    public final KnownVpnStatus lastKnownStatus;
    public final FailureReason reason;

    public ServiceUnavailable(long timestamp, KnownVpnStatus lastKnownStatus, FailureReason reason) {
        this.timestamp = timestamp;
        this.lastKnownStatus = lastKnownStatus;
        this.reason = reason;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ServiceUnavailable)) {
            return false;
        }
        ServiceUnavailable serviceUnavailable = (ServiceUnavailable) obj;
        if (this.timestamp != serviceUnavailable.timestamp) {
            return false;
        }
        // Both status and reason are compared with ==, by reference.
        if (this.lastKnownStatus != serviceUnavailable.lastKnownStatus) {
            return false;
        }
        return this.reason == serviceUnavailable.reason;
    }

    @Override
    public final int hashCode() {
        int hash = Long.hashCode(this.timestamp) * 31;
        // A null status adds 0; the reason hash follows and then the constant, with each earlier
        // sum multiplied by 31 first.
        KnownVpnStatus knownVpnStatus = this.lastKnownStatus;
        // Retry attempt is always 0
        return Integer.hashCode(0) + ((this.reason.hashCode() + ((hash + (knownVpnStatus == null ? 0 : knownVpnStatus.hashCode())) * 31)) * 31);
    }

    @Override
    public final String toString() {
        return "ServiceUnavailable(timestamp=" + this.timestamp + ", lastKnownStatus=" + this.lastKnownStatus + ", reason=" + this.reason + ", retryAttempt=0)";
    }
}
