/*
 * Immutable RPC reply carrying the request's id and exactly one of a result or an error, with
 * field-wise equality and hashing. RpcResponseSerializer converts it to and from JSON.
 */
package ipc;

import kotlin.jvm.internal.Intrinsics;

public final class RpcResponse {
    public static final RpcResponseCompanion Companion = new RpcResponseCompanion();
    public final RpcError error;
    public final String id;
    public final RpcResult result;

    public RpcResponse(String id, RpcResult rpcResult, RpcError rpcError) {
        // Only id is checked for null here; result and error are checked together below.
        Intrinsics.checkNotNullParameter(id, "id");
        this.id = id;
        this.result = rpcResult;
        this.error = rpcError;
        // Exactly one of result and error must be set
        if ((rpcResult == null) == (rpcError == null)) {
            // For a success reply, result is set and error is null, so the two null tests give
            // false and true, differ, and construction goes on; with both null they are equal and
            // this throws.
            throw new IllegalArgumentException("Either result or error must be present");
        }
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RpcResponse)) {
            return false;
        }
        RpcResponse rpcResponse = (RpcResponse) obj;
        if (!Intrinsics.areEqual(this.id, rpcResponse.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.result, rpcResponse.result)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.error, rpcResponse.error)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        int hashCode = this.id.hashCode() * 31;
        RpcResult rpcResult = this.result;
        int i = 0;
        // A null result or error counts as 0, so the hash stays defined for whichever field is
        // null: (id*31 + result)*31 + error.
        int hashCode2 = (hashCode + (rpcResult == null ? 0 : rpcResult.hashCode())) * 31;
        RpcError rpcError = this.error;
        if (rpcError != null) {
            i = rpcError.hashCode();
        }
        return hashCode2 + i;
    }

    public final String toString() {
        String str = this.id;
        RpcResult rpcResult = this.result;
        RpcError rpcError = this.error;
        return "RpcResponse(id=" + str + ", result=" + rpcResult + ", error=" + rpcError + ")";
    }
}
