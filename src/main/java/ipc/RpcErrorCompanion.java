/*
 * Hands out the shared RpcErrorSerializer instance for RpcError.
 */
package ipc;

public final class RpcErrorCompanion {

    public final kotlinx.serialization.KSerializer serializer() {
        return RpcErrorSerializer.INSTANCE;
    }
}
