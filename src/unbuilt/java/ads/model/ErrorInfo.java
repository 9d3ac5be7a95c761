/*
 * Immutable AdEvent holding an error message, numeric code and reason, with equality, hashing and
 * a printable form all built from those three fields.
 */
package ads.model;

import events.AdEvent;

import kotlin.jvm.internal.Intrinsics;
import app.ads2.StringUtils;
import n.HashUtils;

public final class ErrorInfo extends AdEvent {
    public final String message;
    public final int errorCode;
    public final String reason;

    public ErrorInfo(String message, int errorCode, String reason) {
        this.message = message;
        this.errorCode = errorCode;
        this.reason = reason;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ErrorInfo)) return false;
        ErrorInfo that = (ErrorInfo) other;
        return Intrinsics.areEqual(this.message, that.message) && this.errorCode == that.errorCode && Intrinsics.areEqual(this.reason, that.reason);
    }

    @Override
    public final int hashCode() {
        // Folds message, errorCode and reason in the same order equals checks them, so equal
        // instances yield equal hashes.
        int hash1 = this.message.hashCode() * 31;
        int hash2 = HashUtils.addIntHash(this.errorCode, hash1, 31);
        return this.reason.hashCode() + hash2;
    }

    @Override
    public final String toString() {
        // The printed label is Error, not the class name, so logs show Error(message=...,
        // errorCode=..., reason=...).
        StringBuilder sb = new StringBuilder("Error(message=");
        sb.append(this.message);
        sb.append(", errorCode=");
        sb.append(this.errorCode);
        sb.append(", reason=");
        return StringUtils.appendClosing(sb, this.reason, ')');
    }
}
