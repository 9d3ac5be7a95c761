/*
 * Hands out the single shared RpcResponseSerializer as RpcResponse's serializer.
 */
package ipc;

import kotlinx.serialization.KSerializer;

public final class RpcResponseCompanion {
    public final KSerializer serializer() {
        return RpcResponseSerializer.instance;
    }
}
