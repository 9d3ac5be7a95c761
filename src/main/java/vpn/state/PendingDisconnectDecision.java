/*
 * Value pair of an optional RejectionReason and a flag for cancelling a pending connect, with
 * generated equality, hashing and text.
 */
package vpn.state;

import app.vpn.protocol.RejectionReason;

public final class PendingDisconnectDecision {
    /**
     * May be null; hashCode maps null to 0.
     */
    public final RejectionReason rejection;
    public final boolean cancelPendingConnect;

    public PendingDisconnectDecision(RejectionReason rejectionReason, boolean cancelPendingConnect) {
        this.rejection = rejectionReason;
        this.cancelPendingConnect = cancelPendingConnect;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PendingDisconnectDecision)) {
            return false;
        }
        PendingDisconnectDecision pendingDisconnectDecision = (PendingDisconnectDecision) obj;
        // Reasons are compared by reference. Two decisions match only when they hold the same
        // reason instance, or both hold null, and the same flag.
        if (this.rejection != pendingDisconnectDecision.rejection || this.cancelPendingConnect != pendingDisconnectDecision.cancelPendingConnect) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        RejectionReason rejectionReason = this.rejection;
        return Boolean.hashCode(this.cancelPendingConnect) + ((rejectionReason == null ? 0 : rejectionReason.hashCode()) * 31);
    }

    public final String toString() {
        // The printed label is PendingCommandQueueDisconnectDecision rather than the class name,
        // which matters when searching log output.
        return "PendingCommandQueueDisconnectDecision(rejection=" + this.rejection + ", cancelPendingConnect=" + this.cancelPendingConnect + ')';
    }
}
