/*
 * An IpcError with a code fixed at 100 and a caller-given message. It overrides getCode to return
 * its own code field, and equality and hashing cover both code and message.
 */
package ipc;

public final class GenericError extends IpcError {
    public final int code;

    public final String message;

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GenericError)) {
            return false;
        }
        GenericError genericError = (GenericError) obj;
        if (this.code != genericError.code) {
            return false;
        }
        if (!P3.k_2.a(this.message, genericError.message)) {
            return false;
        }
        return true;
    }

    @Override
    public int getCode() {
        return this.code;
    }

    @Override
    public String getMessage() {
        return this.message;
    }

    public int hashCode() {
        // Example: code 100 and message "x" give "x".hashCode() + 3100. A null message makes this
        // throw.
        return this.message.hashCode() + (Integer.hashCode(this.code) * 31);
    }

    public String toString() {
        return "Generic(code=" + this.code + ", message=" + this.message + ')';
    }

    public GenericError(String message) {
        // Passes null as the second superclass argument, where ConnectFailed passes
        // "connect_failed".
        super(100, null);
        this.code = 100;
        this.message = message;
    }
}
