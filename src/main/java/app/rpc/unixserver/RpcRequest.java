/*
 * Non-null wrapper for an ipc.RpcRequest whose equality, hash and text come from the wrapped
 * request; toString labels it Request, not RpcRequest.
 */
package app.rpc.unixserver;

import kotlin.jvm.internal.Intrinsics;

public final class RpcRequest {
    public final ipc.RpcRequest request;

    public RpcRequest( ipc.RpcRequest request) {
        // Rejecting null at construction lets hashCode call the request's hashCode directly.
        Intrinsics.checkNotNullParameter(request, "request");
        this.request = request;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof RpcRequest)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object)this.request, (Object)((RpcRequest) object).request)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.request.hashCode();
    }

    @Override
    public final String toString() {
        return "Request(request=" + this.request + ")";
    }

}
