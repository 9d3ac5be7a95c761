/*
 * Holds an error as sent over IPC: a required numeric code and message, plus an optional kind that
 * is null when absent. RpcErrorSerializer builds it through the bitmask constructor, and code
 * elsewhere uses the three-argument one. Equality and hashing cover all three fields.
 */
package ipc;

import app.util.StringBuilderUtils;
import support.HashHelper;


public final class RpcError {

    public static final RpcErrorCompanion Companion = new RpcErrorCompanion();
    public final int code;

    public final String kind;

    public final String message;

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RpcError)) {
            return false;
        }
        RpcError rpcError = (RpcError) obj;
        if (this.code != rpcError.code) {
            return false;
        }
        if (!P3.k_2.a(this.message, rpcError.message)) {
            return false;
        }
        if (!P3.k_2.a(this.kind, rpcError.kind)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        int result = HashHelper.combineString(this.message, Integer.hashCode(this.code) * 31, 31);
        return result + (this.kind == null ? 0 : this.kind.hashCode());
    }

    public String toString() {
        return StringBuilderUtils.appendAndFinish(new StringBuilder("RpcError(code=").append(this.code).append(", message=").append(this.message).append(", kind="), this.kind, ")");
    }

    /**
     * Bits 1 and 2 of seen mark code and message, and both are required, so seen & 3 must equal 3;
     * bit 4 marks kind. Example: seen 3 gives kind null, while seen 5 lacks message and builds
     * nothing.
     */
    public RpcError(String message, int seen, int code, String kind) {
        if (3 != (seen & 3)) {
            n4.P_2.f(seen, 3, RpcErrorSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.code = code;
        this.message = message;
        if ((seen & 4) == 0) {
            this.kind = null;
        } else {
            this.kind = kind;
        }
    }

    public RpcError(int code, String message, String kind) {
        P3.k_2.f(message, "message");
        this.code = code;
        this.message = message;
        this.kind = kind;
    }
}
