/*
 * Value wrapper around an RpcResponse, compared, hashed and printed by that response alone.
 */
package app.rpc.unixserver;

import kotlin.jvm.internal.Intrinsics;
import ipc.RpcResponse;

public final class ProtocolError {
    public final RpcResponse response;

    public ProtocolError(RpcResponse response) {
        this.response = response;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof ProtocolError)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object)this.response, (Object)((ProtocolError) object).response)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The response is not null-checked here, so hashCode needs a non-null response, while
        // equals accepts two nulls.
        return this.response.hashCode();
    }

    @Override
    public final String toString() {
        return "ProtocolError(response=" + this.response + ")";
    }

}
