/*
 * Payload for the start method, wrapping non-null StartParams; equality and hashing defer to the
 * params, and toString prints Start(params=...). RpcRequestSerializer builds it from the params
 * object when the method is start and writes its params back out.
 */
package ipc;

import kotlin.jvm.internal.Intrinsics;

public final class StartRequest implements RpcPayload {
    public final StartParams params;

    public StartRequest(StartParams startParams) {
        Intrinsics.checkNotNullParameter(startParams, "params");
        this.params = startParams;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StartRequest)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.params, ((StartRequest) obj).params)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return this.params.hashCode();
    }

    public final String toString() {
        StartParams startParams = this.params;
        return "Start(params=" + startParams + ")";
    }
}
