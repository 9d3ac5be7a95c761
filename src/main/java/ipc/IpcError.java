package ipc;

/**
 * An IPC failure with a numeric code and an optional kind; each subclass gives its message.
 */
public abstract class IpcError extends Exception {
    private final int code;
    public final String kind;

    protected IpcError(int code, String kind) {
        this.code = code;
        this.kind = kind;
    }

    public int getCode() {
        return this.code;
    }

    @Override
    public abstract String getMessage();
}
