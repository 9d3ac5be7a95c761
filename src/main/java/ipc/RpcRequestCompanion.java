/*
 * Hands out the single shared RpcRequestSerializer as RpcRequest's serializer.
 */
package ipc;

import kotlinx.serialization.KSerializer;

public final class RpcRequestCompanion {
    public final KSerializer serializer() {
        return RpcRequestSerializer.instance;
    }
}
