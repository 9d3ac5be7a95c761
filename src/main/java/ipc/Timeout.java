/*
 * An IpcError that passes 408 and null to the superclass and keeps a caller-given message, which
 * alone decides equality and hashing.
 */
package ipc;

public final class Timeout extends IpcError {

    public final String message;

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Both classes are final, so a Timeout never equals a TimeoutAfterSend, even when the two
        // carry the same message.
        if (!(obj instanceof Timeout)) {
            return false;
        }
        if (!P3.k_2.a(this.message, ((Timeout) obj).message)) {
            return false;
        }
        return true;
    }

    @Override
    public String getMessage() {
        return this.message;
    }

    public int hashCode() {
        return this.message.hashCode();
    }

    public String toString() {
        return "Timeout(message=" + this.message + ')';
    }

    public Timeout(String message) {
        super(408, null);
        P3.k_2.f(message, "message");
        this.message = message;
    }
}
