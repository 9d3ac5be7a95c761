/*
 * VpnError with the code always set to 500 by the constructor, so only the message differs between
 * instances; equality compares code and message.
 */
package app.vpn.protocol;

import kotlin.jvm.internal.Intrinsics;

public final class Internal implements VpnError {
    public final int code;
    public final String message;

    public Internal(String message) {
        this.code = 500;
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
        if (!(obj instanceof Internal)) {
            return false;
        }
        Internal internal = (Internal) obj;
        if (this.code != internal.code) {
            return false;
        }
        return Intrinsics.areEqual(this.message, internal.message);
    }

    @Override
    public final int hashCode() {
        // Because the code is always 500, the hash is 15500 plus the message hash, for example
        // 15597 for message "a".
        return this.message.hashCode() + (Integer.hashCode(this.code) * 31);
    }

    @Override
    public final String toString() {
        return "Internal(code=" + this.code + ", message=" + this.message + ")";
    }
}
