package ipc;

/**
 * The payload of the state method, which takes no params.
 */
public final class NoPayload implements RpcPayload {
    public static final NoPayload instance = new NoPayload();

    private NoPayload() {
    }

    @Override
    public String toString() {
        return "None";
    }
}
