package ipc;

import kotlinx.serialization.KSerializer;

/**
 * Returns the single shared RpcEventSerializer instance.
 */
public final class RpcEventCompanion {
    public final KSerializer serializer() {
        return RpcEventSerializer.instance;
    }
}
