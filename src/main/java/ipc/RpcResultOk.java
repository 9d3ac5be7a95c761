/*
 * Wraps an OkResult as the success variant of RpcResult; the value must be non-null, equality and
 * hashing defer to it, and toString prints Ok(value=...). RpcResponseSerializer creates it when a
 * result has an "ok" key.
 */
package ipc;

import kotlin.jvm.internal.Intrinsics;

public final class RpcResultOk implements RpcResult {
    public final OkResult value;

    public RpcResultOk(OkResult okResult) {
        Intrinsics.checkNotNullParameter(okResult, "value");
        this.value = okResult;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RpcResultOk)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.value, ((RpcResultOk) obj).value)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return this.value.hashCode();
    }

    public final String toString() {
        return "Ok(value=" + this.value + ")";
    }
}
