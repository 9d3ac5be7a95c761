/*
 * An IpcError that takes no arguments and always passes 400 and "handshake_rejected" to the
 * superclass. Its message is always "Handshake rejected".
 */
package ipc;

import app.util.StringBuilderUtils;


public final class HandshakeRejected extends IpcError {

    public final String message;

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HandshakeRejected)) {
            return false;
        }
        HandshakeRejected handshakeRejected = (HandshakeRejected) obj;
        if (!P3.k_2.a(this.message, handshakeRejected.message)) {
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

    /**
     * With no argument to vary, every instance carries the same message, so any two instances
     * compare equal and hash alike.
     */
    public HandshakeRejected() {
        super(400, "handshake_rejected");
        this.message = "Handshake rejected";
    }

    public String toString() {
        return StringBuilderUtils.appendAndFinish(new StringBuilder("HandshakeRejected(message="), this.message, ")");
    }
}
