/*
 * An IpcError that passes 409 and null to the superclass and keeps a caller-given message, which
 * alone decides equality and hashing.
 */
package ipc;

public final class InvalidState extends IpcError {

    public final String message;

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof InvalidState)) {
            return false;
        }
        if (!P3.k_2.a(this.message, ((InvalidState) obj).message)) {
            return false;
        }
        return true;
    }

    @Override
    public String getMessage() {
        return this.message;
    }

    public int hashCode() {
        // Dereferences message, so an instance built with a null message throws here.
        return this.message.hashCode();
    }

    public String toString() {
        return "InvalidState(message=" + this.message + ')';
    }

    public InvalidState(String message) {
        super(409, null);
        this.message = message;
    }
}
