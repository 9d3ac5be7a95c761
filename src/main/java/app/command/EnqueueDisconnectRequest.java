/*
 * Queue request to add a disconnect, carrying two CompletableDeferred<VpnCommandResult> handles,
 * result and ack, compared and hashed together.
 */
package app.command;

import kotlinx.coroutines.CompletableDeferred;
import app.vpn.protocol.VpnCommandResult;

public final class EnqueueDisconnectRequest implements QueueRequest {
    public final CompletableDeferred<VpnCommandResult> ack;
    public final CompletableDeferred<VpnCommandResult> result;

    /**
     * Order is (result, ack); both share one type, so a swapped call compiles and silently crosses
     * them.
     */
    public EnqueueDisconnectRequest(CompletableDeferred<VpnCommandResult> result, CompletableDeferred<VpnCommandResult> ack) {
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
        // Hash is result.hashCode()*31 + ack.hashCode(), matching equals, which needs both
        // deferreds equal.
        return (this.result.hashCode() * 31) + this.ack.hashCode();
    }

    public String toString() {
        return "EnqueueDisconnect(result=" + this.result + ", ack=" + this.ack + ")";
    }
}
