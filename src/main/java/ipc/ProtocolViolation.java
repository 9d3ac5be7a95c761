/*
 * An IpcError that passes 400 and null to the superclass, the same code HandshakeRejected uses.
 * Its caller-given message alone decides equality and hashing.
 */
package ipc;

public final class ProtocolViolation extends IpcError {

    public final String message;

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ProtocolViolation)) {
            return false;
        }
        if (!P3.k_2.a(this.message, ((ProtocolViolation) obj).message)) {
            return false;
        }
        return true;
    }

    @Override
    public String getMessage() {
        return this.message;
    }

    public int hashCode() {
        // Dereferences message, so a null message throws here.
        return this.message.hashCode();
    }

    public String toString() {
        return "ProtocolViolation(message=" + this.message + ')';
    }

    public ProtocolViolation(String message) {
        super(400, null);
        this.message = message;
    }
}
