/*
 * Holds the VpnState2 carried by a state event; the value must be non-null, equality and hashing
 * defer to it, and toString prints State(value=...), the same text as RpcResultState.
 */
package ipc;

import kotlin.jvm.internal.Intrinsics;

public final class StatePayload {
    public final VpnState2 value;

    public StatePayload(VpnState2 vpnState2) {
        Intrinsics.checkNotNullParameter(vpnState2, "value");
        this.value = vpnState2;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StatePayload)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.value, ((StatePayload) obj).value)) {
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
