/*
 * VpnError whose code and message both come from the caller, unlike the variants that fix the code
 * in their constructor. Equality needs the same code and the same message.
 */
package app.vpn.protocol;

import kotlin.jvm.internal.Intrinsics;

public final class Generic implements VpnError {
    public final int code;
    public final String message;

    public Generic(int code, String message) {
        this.code = code;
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
        if (!(obj instanceof Generic)) {
            return false;
        }
        Generic generic = (Generic) obj;
        if (this.code != generic.code) {
            return false;
        }
        return Intrinsics.areEqual(this.message, generic.message);
    }

    @Override
    public final int hashCode() {
        // With code 1 and message "a" the hash is 1 * 31 + 97 = 128.
        return this.message.hashCode() + (Integer.hashCode(this.code) * 31);
    }

    @Override
    public final String toString() {
        return "Generic(code=" + this.code + ", message=" + this.message + ")";
    }
}
