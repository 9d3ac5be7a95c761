/*
 * VpnError with the code always set to 409 and a message that must not be null; equality compares
 * code and message.
 */
package app.vpn.protocol;

import kotlin.jvm.internal.Intrinsics;

public final class InvalidState implements VpnError {
    public final int code;
    public final String message;

    public InvalidState(String message) {
        // Rejecting a null message here is what lets hashCode call message.hashCode() without a
        // guard.
        Intrinsics.checkNotNullParameter(message, "message");
        this.code = 409;
        this.message = message;
    }

    @Override
    public final int getCode() {
        return this.code;
    }

    @Override
    public final String getMessage() {
        return this.message;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof InvalidState)) {
            return false;
        }
        InvalidState invalidState = (InvalidState) obj;
        if (this.code != invalidState.code) {
            return false;
        }
        return Intrinsics.areEqual(this.message, invalidState.message);
    }

    @Override
    public final int hashCode() {
        // The result is 409 * 31 = 12679 plus the message hash, so message "a" gives 12776.
        return this.message.hashCode() + (Integer.hashCode(this.code) * 31);
    }

    @Override
    public final String toString() {
        return "InvalidState(code=" + this.code + ", message=" + this.message + ")";
    }
}
