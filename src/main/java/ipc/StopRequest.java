/*
 * Payload for the stop method, wrapping non-null StopParams; equality and hashing defer to the
 * params, and toString prints Stop(params=...). RpcRequestSerializer builds it from the params
 * object when the method is stop and writes its params back.
 */
package ipc;

import kotlin.jvm.internal.Intrinsics;

public final class StopRequest implements RpcPayload {
    public final StopParams params;

    public StopRequest(StopParams stopParams) {
        Intrinsics.checkNotNullParameter(stopParams, "params");
        this.params = stopParams;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StopRequest)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.params, ((StopRequest) obj).params)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return this.params.hashCode();
    }

    public final String toString() {
        StopParams stopParams = this.params;
        return "Stop(params=" + stopParams + ")";
    }
}
