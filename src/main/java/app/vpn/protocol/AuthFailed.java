/*
 * Represents an authentication failure as a VpnError whose code is always 401 and whose message
 * comes from the caller. Two instances are equal when code and message both match, and the hash
 * mixes the two.
 */
package app.vpn.protocol;

import kotlin.jvm.internal.Intrinsics;

public final class AuthFailed implements VpnError {
    public final int code;
    public final String message;

    public AuthFailed(String message) {
        this.code = 401;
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
        if (!(obj instanceof AuthFailed)) {
            return false;
        }
        AuthFailed authFailed = (AuthFailed) obj;
        if (this.code != authFailed.code) {
            return false;
        }
        return Intrinsics.areEqual(this.message, authFailed.message);
    }

    @Override
    public final int hashCode() {
        // The code hash is multiplied by 31 before the message hash is added; for message "a" this
        // gives 401 * 31 + 97 = 12528.
        return this.message.hashCode() + (Integer.hashCode(this.code) * 31);
    }

    @Override
    public final String toString() {
        return "AuthFailed(code=" + this.code + ", message=" + this.message + ")";
    }
}
