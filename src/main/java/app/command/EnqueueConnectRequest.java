/*
 * Queue request to add a connect, carrying the VpnConfig plus two
 * CompletableDeferred<VpnCommandResult> handles named ack and result, compared and hashed field by
 * field.
 */
package app.command;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CompletableDeferred;
import app.vpn.protocol.VpnCommandResult;
import app.vpn.protocol.VpnConfig;

public final class EnqueueConnectRequest implements QueueRequest {
    public final VpnConfig config;
    public final CompletableDeferred<VpnCommandResult> ack;
    public final CompletableDeferred<VpnCommandResult> result;

    /**
     * Parameters arrive as (config, result, ack), not in field declaration order; swapping the two
     * deferreds at a call site would still compile but cross them.
     */
    public EnqueueConnectRequest(VpnConfig config, CompletableDeferred<VpnCommandResult> result, CompletableDeferred<VpnCommandResult> ack) {
        Intrinsics.checkNotNullParameter(config, "config");
        this.config = config;
        this.result = result;
        this.ack = ack;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EnqueueConnectRequest)) {
            return false;
        }
        EnqueueConnectRequest enqueueConnectRequest = (EnqueueConnectRequest) obj;
        return Intrinsics.areEqual(this.config, enqueueConnectRequest.config)
                && this.result.equals(enqueueConnectRequest.result)
                && this.ack.equals(enqueueConnectRequest.ack);
    }

    public int hashCode() {
        // Combines the fields as ((raw*31)+result)*31+ack, so equal configs need equal raw values
        // for hashing to agree with equals.
        return (((this.config.raw.hashCode() * 31) + this.result.hashCode()) * 31) + this.ack.hashCode();
    }

    public String toString() {
        return "EnqueueConnect(config=" + this.config + ", result=" + this.result + ", ack=" + this.ack + ")";
    }
}
