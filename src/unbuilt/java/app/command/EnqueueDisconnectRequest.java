package app.command;

import app.coroutines.CompletableCommandResult;

/**
 * Carries two handles, ack and result, and both must be non-null for equals and hashCode.
 */
public final class EnqueueDisconnectRequest implements QueueRequest {
    public final CompletableCommandResult ack;
    public final CompletableCommandResult result;

    public EnqueueDisconnectRequest(CompletableCommandResult result, CompletableCommandResult ack) {
        this.result = result;
        this.ack = ack;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EnqueueDisconnectRequest)) {
            return false;
        }
        EnqueueDisconnectRequest enqueueDisconnectRequest = (EnqueueDisconnectRequest) obj;
        return this.result.equals(enqueueDisconnectRequest.result)
                && this.ack.equals(enqueueDisconnectRequest.ack);
    }

    public int hashCode() {
        // Hashes 2 and 5 give 2*31+5 = 67.
        return (this.result.hashCode() * 31) + this.ack.hashCode();
    }

    public String toString() {
        return "EnqueueDisconnect(result=" + this.result + ", ack=" + this.ack + ")";
    }
}
