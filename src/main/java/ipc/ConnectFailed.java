/*
 * An IpcError that passes 100 and "connect_failed" to the superclass and keeps a caller-given
 * message; equality and hashing use only that message.
 */
package ipc;

public final class ConnectFailed extends IpcError {

    public final String message;

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ConnectFailed)) {
            return false;
        }
        ConnectFailed connectFailed = (ConnectFailed) obj;
        if (!P3.k_2.a(this.message, connectFailed.message)) {
            return false;
        }
        return true;
    }

    @Override
    public String getMessage() {
        return this.message;
    }

    public int hashCode() {
        // Dereferences message, so an instance built with a null message throws here, while
        // toString still prints it.
        return this.message.hashCode();
    }

    public String toString() {
        return "ConnectFailed(message=" + this.message + ')';
    }

    public ConnectFailed(String message) {
        super(100, "connect_failed");
        this.message = message;
    }
}
