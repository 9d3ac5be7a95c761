/*
 * Immutable RPC request made of a caller-chosen id, the method to run and its payload, with
 * field-wise equality and hashing. RpcRequestSerializer converts it to and from JSON.
 */
package ipc;

import kotlin.jvm.internal.Intrinsics;

public final class RpcRequest {
    public static final RpcRequestCompanion Companion = new RpcRequestCompanion();
    public final String id;
    public final RpcMethod method;
    public final RpcPayload payload;

    /**
     * Id and method must be non-null; the deserializer always passes a payload, using NoPayload
     * when the method takes none.
     */
    public RpcRequest(String id, RpcMethod rpcMethod, RpcPayload rpcPayload) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(rpcMethod, "method");
        this.id = id;
        this.method = rpcMethod;
        this.payload = rpcPayload;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RpcRequest)) {
            return false;
        }
        RpcRequest rpcRequest = (RpcRequest) obj;
        if (!Intrinsics.areEqual(this.id, rpcRequest.id)) {
            return false;
        }
        if (this.method != rpcRequest.method) {
            return false;
        }
        if (!Intrinsics.areEqual(this.payload, rpcRequest.payload)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Computed as ((id * 31) + method) * 31 + payload over each field's hash, the data-class
        // formula that matches equals.
        return this.payload.hashCode() + ((this.method.hashCode() + (this.id.hashCode() * 31)) * 31);
    }

    public final String toString() {
        String str = this.id;
        RpcMethod rpcMethod = this.method;
        RpcPayload rpcPayload = this.payload;
        return "RpcRequest(id=" + str + ", method=" + rpcMethod + ", payload=" + rpcPayload + ")";
    }
}
