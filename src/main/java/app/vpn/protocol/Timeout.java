/*
 * VpnError with the code always set to 408 and a message that must not be null; equality compares
 * code and message.
 */
package app.vpn.protocol;

import kotlin.jvm.internal.Intrinsics;

public final class Timeout implements VpnError {
    public final int code;
    public final String message;

    public Timeout(String message) {
        // Null is rejected here, so hashCode can use message.hashCode() without a guard.
        Intrinsics.checkNotNullParameter(message, "message");
        this.code = 408;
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
        if (!(obj instanceof Timeout)) {
            return false;
        }
        Timeout timeout = (Timeout) obj;
        if (this.code != timeout.code) {
            return false;
        }
        return Intrinsics.areEqual(this.message, timeout.message);
    }

    @Override
    public final int hashCode() {
        // The result is 408 * 31 = 12648 plus the message hash, so message "a" gives 12745.
        return this.message.hashCode() + (Integer.hashCode(this.code) * 31);
    }

    @Override
    public final String toString() {
        return "Timeout(code=" + this.code + ", message=" + this.message + ")";
    }
}
