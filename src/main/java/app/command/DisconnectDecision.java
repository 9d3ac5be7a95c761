/*
 * Value pair of a possibly-null RejectionReason and a possibly-null ConnectCommand kept as
 * cancelledConnect, with null-aware equality, hash and text.
 */
package app.command;

import kotlin.jvm.internal.Intrinsics;
import app.vpn.protocol.RejectionReason;

public final class DisconnectDecision {
    public final RejectionReason rejection;
    public final ConnectCommand cancelledConnect;

    public DisconnectDecision(RejectionReason rejection, ConnectCommand connectCommand) {
        this.rejection = rejection;
        this.cancelledConnect = connectCommand;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DisconnectDecision)) {
            return false;
        }
        DisconnectDecision disconnectDecision = (DisconnectDecision) other;
        // rejection is compared by reference, cancelledConnect by null-safe equals.
        return this.rejection == disconnectDecision.rejection
                && Intrinsics.areEqual(this.cancelledConnect, disconnectDecision.cancelledConnect);
    }

    public int hashCode() {
        RejectionReason rejectionReason = this.rejection;
        // Null fields hash as 0: with both null the result is 0*31 + 0 = 0, and with only a
        // rejection set it is rejection.hashCode()*31.
        int hashCode = (rejectionReason == null ? 0 : rejectionReason.hashCode()) * 31;
        ConnectCommand connectCommand = this.cancelledConnect;
        return hashCode + (connectCommand != null ? connectCommand.hashCode() : 0);
    }

    public String toString() {
        return "DisconnectDecision(rejection=" + this.rejection + ", cancelledConnect=" + this.cancelledConnect + ")";
    }
}
