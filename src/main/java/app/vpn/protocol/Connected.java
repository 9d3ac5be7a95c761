/*
 * Holds a VpnState3 snapshot of an established connection: the time it was recorded, a session id,
 * a connectedSince time and a version. Equality requires all four fields to match.
 */
package app.vpn.protocol;

import kotlin.jvm.internal.Intrinsics;
import support.HashHelper;

public final class Connected implements VpnState3 {
    public final long timestamp;
    public final String sessionId;
    public final long connectedSince;
    public final long version;

    /**
     * The argument order is timestamp, connectedSince, version, sessionId, which differs from the
     * field and toString order, so positional callers must follow this signature and not the
     * printed layout.
     */
    public Connected(long timestamp, long connectedSince, long version, String sessionId) {
        this.timestamp = timestamp;
        this.sessionId = sessionId;
        this.connectedSince = connectedSince;
        this.version = version;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Connected)) {
            return false;
        }
        Connected connected = (Connected) obj;
        if (this.timestamp != connected.timestamp) {
            return false;
        }
        if (!Intrinsics.areEqual(this.sessionId, connected.sessionId)) {
            return false;
        }
        if (this.connectedSince != connected.connectedSince) {
            return false;
        }
        return this.version == connected.version;
    }

    @Override
    public final int hashCode() {
        int hash = Long.hashCode(this.timestamp) * 31;
        String sessionId = this.sessionId;
        // A null sessionId contributes 0; the running hash is then folded with connectedSince
        // through HashHelper.combineLong, and the version hash is added last without a further
        // multiply.
        int combined = HashHelper.combineLong((hash + (sessionId == null ? 0 : sessionId.hashCode())) * 31, 31, this.connectedSince);
        return Long.hashCode(this.version) + combined;
    }

    @Override
    public final String toString() {
        return "Connected(timestamp=" + this.timestamp + ", sessionId=" + this.sessionId + ", connectedSince=" + this.connectedSince + ", version=" + this.version + ")";
    }
}
