package ipc;

/**
 * Returns the single shared RpcErrorSerializer instance.
 */
public final class RpcErrorCompanion {

    public final j4.a_2 serializer() {
        return RpcErrorSerializer.INSTANCE;
    }
}
