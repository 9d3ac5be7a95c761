/*
 * VpnError with the code always set to 400 and a message from the caller; two instances are equal
 * when code and message both match.
 */
package app.vpn.protocol;

import kotlin.jvm.internal.Intrinsics;

public final class ProtocolViolation implements VpnError {
    public final int code;
    public final String message;

    public ProtocolViolation(String message) {
        this.code = 400;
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
        if (!(obj instanceof ProtocolViolation)) {
            return false;
        }
        ProtocolViolation protocolViolation = (ProtocolViolation) obj;
        if (this.code != protocolViolation.code) {
            return false;
        }
        return Intrinsics.areEqual(this.message, protocolViolation.message);
    }

    @Override
    public final int hashCode() {
        // Adds the message hash to 400 * 31 = 12400, so message "a" hashes to 12497.
        return this.message.hashCode() + (Integer.hashCode(this.code) * 31);
    }

    @Override
    public final String toString() {
        return "ProtocolViolation(code=" + this.code + ", message=" + this.message + ")";
    }
}
