/*
 * An IpcError that passes 408 and "timeout_after_send" to the superclass, the same code Timeout
 * uses. Its caller-given message alone decides equality and hashing.
 */
package ipc;

public final class TimeoutAfterSend extends IpcError {

    public final String message;

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TimeoutAfterSend)) {
            return false;
        }
        if (!P3.k_2.a(this.message, ((TimeoutAfterSend) obj).message)) {
            return false;
        }
        return true;
    }

    @Override
    public String getMessage() {
        return this.message;
    }

    public int hashCode() {
        // Dereferences message, so an instance holding null throws here.
        return this.message.hashCode();
    }

    public String toString() {
        return "TimeoutAfterSend(message=" + this.message + ')';
    }

    public TimeoutAfterSend(String message) {
        super(408, "timeout_after_send");
        P3.k_2.f(message, "message");
        this.message = message;
    }
}
