/*
 * Holds a VpnState3 snapshot of a disconnected connection: a timestamp, a DisconnectReason and a
 * version. The constructor rejects a null reason, which lets hashCode call reason.hashCode()
 * without a guard.
 */
package app.vpn.protocol;

import kotlin.jvm.internal.Intrinsics;

public final class DisconnectedWithReason implements VpnState3 {
    public final long timestamp;
    public final DisconnectReason reason;
    public final long version;

    public DisconnectedWithReason(long timestamp, DisconnectReason reason, long version) {
        Intrinsics.checkNotNullParameter(reason, "reason");
        this.timestamp = timestamp;
        this.reason = reason;
        this.version = version;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DisconnectedWithReason)) {
            return false;
        }
        DisconnectedWithReason disconnectedWithReason = (DisconnectedWithReason) obj;
        if (this.timestamp != disconnectedWithReason.timestamp) {
            return false;
        }
        // Reasons are compared with ==, by reference, so the same reason object is required.
        if (this.reason != disconnectedWithReason.reason) {
            return false;
        }
        return this.version == disconnectedWithReason.version;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.version) + ((this.reason.hashCode() + (Long.hashCode(this.timestamp) * 31)) * 31);
    }

    @Override
    public final String toString() {
        // The printed label is Disconnected rather than the class name, so searches of log output
        // should use that word.
        return "Disconnected(timestamp=" + this.timestamp + ", reason=" + this.reason + ", version=" + this.version + ")";
    }
}
