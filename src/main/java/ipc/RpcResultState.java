/*
 * Wraps a VpnState2 as the state variant of RpcResult; the value must be non-null, equality and
 * hashing defer to it, and toString prints State(value=...). RpcResponseSerializer creates it when
 * a result holds "state" and "sinceMs".
 */
package ipc;

import kotlin.jvm.internal.Intrinsics;

public final class RpcResultState implements RpcResult {
    public final VpnState2 value;

    public RpcResultState(VpnState2 vpnState2) {
        Intrinsics.checkNotNullParameter(vpnState2, "value");
        this.value = vpnState2;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RpcResultState)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.value, ((RpcResultState) obj).value)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return this.value.hashCode();
    }

    public final String toString() {
        return "State(value=" + this.value + ")";
    }
}
