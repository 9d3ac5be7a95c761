/*
 * Immutable failure outcome, a subtype of OperationResult, that bundles an ErrorCode, a required
 * reason, and an optional message, throwable, debug reason and error token bytes. The six-argument
 * constructor validates and stores the fields, while the masked constructor reorders its arguments
 * and nulls out selected optional ones before delegating to it. equals, hashCode and toString each
 * cover all six fields, so two failures match only when every field does.
 */
package ads.model;

import com.google.android.gms.internal.measurement.w1_2;
import com.google.protobuf.ByteString;
import kotlin.jvm.internal.Intrinsics;
import ads.events.ErrorCode;

public final class Failure extends OperationResult {
    public final ErrorCode error;
    public final String message;
    public final Throwable throwable;
    public final String reason;
    public final String reasonDebug;
    public final ByteString errorToken;

    /**
     * error and reason must be non-null; the other four may be null, and this constructor takes
     * errorToken first and error last.
     */
    public Failure(ByteString errorToken, String message, String reason, String reasonDebug, Throwable throwable, ErrorCode error) {
        Intrinsics.checkNotNullParameter(error, "error");
        Intrinsics.checkNotNullParameter(reason, "reason");
        this.error = error;
        this.message = message;
        this.throwable = throwable;
        this.reason = reason;
        this.reasonDebug = reasonDebug;
        this.errorToken = errorToken;
    }

    // Bits 4, 0x10 and 0x20 of mask drop throwable, reasonDebug and errorToken respectively.
    public Failure(ErrorCode error, String message, Throwable throwable, String reason, String reasonDebug, ByteString errorToken, int mask) {
        // Arguments are reordered for the primary constructor; for example mask 0x34 nulls
        // throwable, reasonDebug and errorToken, while other bits such as 1 or 8 have no effect.
        this((mask & 0x20) != 0 ? null : errorToken, message, reason, (mask & 0x10) != 0 ? null : reasonDebug, (mask & 4) != 0 ? null : throwable, error);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof Failure)) return false;
        Failure that = (Failure) other;
        // Throwable keeps Object identity equality, so two failures built from separate but
        // identical exceptions are not equal.
        return this.error == that.error && Intrinsics.areEqual(this.message, that.message) && Intrinsics.areEqual(this.throwable, that.throwable) && Intrinsics.areEqual(this.reason, that.reason) && Intrinsics.areEqual(this.reasonDebug, that.reasonDebug) && Intrinsics.areEqual(this.errorToken, that.errorToken);
    }

    @Override
    public final int hashCode() {
        // Fields are folded with multiplier 31 in declaration order, and each null optional field
        // contributes 0.
        int hash1 = this.error.hashCode() * 31;
        String message = this.message;
        int hash2 = (hash1 + (message == null ? 0 : message.hashCode())) * 31;
        Throwable throwable = this.throwable;
        int hash3 = (hash2 + (throwable == null ? 0 : throwable.hashCode())) * 31;
        int hash4 = w1_2.h(this.reason, hash3, 31);
        String reasonDebug = this.reasonDebug;
        int hash5 = (hash4 + (reasonDebug == null ? 0 : reasonDebug.hashCode())) * 31;
        ByteString errorToken = this.errorToken;
        return hash5 + (errorToken != null ? errorToken.hashCode() : 0);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Failure(");
        sb.append("error=");
        sb.append(this.error);
        sb.append(", ");
        sb.append("message=");
        sb.append(this.message);
        sb.append(", ");
        sb.append("throwable=");
        sb.append(this.throwable);
        sb.append(", ");
        sb.append("reason=");
        sb.append(this.reason);
        sb.append(", ");
        sb.append("reasonDebug=");
        sb.append(this.reasonDebug);
        sb.append(", ");
        sb.append("errorToken=");
        sb.append(this.errorToken);
        sb.append(')');
        return sb.toString();
    }
}
