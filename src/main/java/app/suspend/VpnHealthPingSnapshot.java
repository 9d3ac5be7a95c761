/*
 * Immutable snapshot of an epoch, an optional session id and a state version, with value equality
 * over all three fields. A null session id is allowed and is handled by equals, hashCode and
 * toString.
 */
package app.suspend;

import kotlin.jvm.internal.Intrinsics;

public final class VpnHealthPingSnapshot {
    public final long epoch;
    public final String sessionId;
    public final long stateVersion;

    public VpnHealthPingSnapshot(long epoch, String sessionId, long stateVersion) {
        this.epoch = epoch;
        this.sessionId = sessionId;
        this.stateVersion = stateVersion;
    }

    public final long getEpoch() {
        return this.epoch;
    }

    public final String getSessionId() {
        return this.sessionId;
    }

    public final long getStateVersion() {
        return this.stateVersion;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof VpnHealthPingSnapshot)) {
            return false;
        }
        VpnHealthPingSnapshot vpnHealthPingSnapshot = (VpnHealthPingSnapshot) other;
        if (this.epoch != vpnHealthPingSnapshot.epoch) {
            return false;
        }
        // areEqual lets two null session ids match.
        if (!Intrinsics.areEqual(sessionId, vpnHealthPingSnapshot.sessionId)) {
            return false;
        }
        return this.stateVersion == vpnHealthPingSnapshot.stateVersion;
    }

    @Override
    public final int hashCode() {
        int hashCode;
        // Computes (hash(epoch)*31 + hash(id))*31 + hash(version), with a null id hashing to 0.
        // Epoch 1, a null id and version 2 give (31 + 0)*31 + 2 = 963.
        int iHashCode = Long.hashCode(this.epoch) * 31;
        String str = this.sessionId;
        if (str == null) {
            hashCode = 0;
        } else {
            hashCode = str.hashCode();
        }
        return Long.hashCode(this.stateVersion) + (31 * (iHashCode + hashCode));
    }

    @Override
    public final String toString() {
        return "VpnHealthPingSnapshot(epoch=" + this.epoch + ", sessionId=" + this.sessionId + ", stateVersion=" + this.stateVersion + ")";
    }
}
