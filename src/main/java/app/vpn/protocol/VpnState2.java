/*
 * Immutable snapshot of VPN connection state: status, a sinceMs time, a session id, version and
 * epoch numbers, the always-on and lockdown settings, two boolean flags and a start-blocked
 * reason. equals requires all ten fields to match, hashCode folds them in declaration order, and
 * toString prints them under the label VpnState rather than the class name.
 */
package app.vpn.protocol;

import kotlin.jvm.internal.Intrinsics;
import support.HashHelper;
import app.util.StringBuilderUtils;
import hashing.StringUtils;

public final class VpnState2 {
    public final VpnConnectionStatus status;
    public final long sinceMs;
    public final String sessionId;
    public final long version;
    public final long epoch;
    /**
     * alwaysOn and lockdownEnabled are boxed and may be null. Intrinsics.areEqual treats null as
     * different from both true and false, so an unset value never equals an explicit false.
     */
    public final Boolean alwaysOn;
    public final Boolean lockdownEnabled;
    public final boolean startedBySystem;
    public final boolean alwaysOnAllowed;
    /**
     * startBlockedReason, like sessionId, may be null, and both then contribute 0 to the hash.
     */
    public final String startBlockedReason;

    public VpnState2(VpnConnectionStatus status, long sinceMs, String sessionId, long version, long epoch, Boolean alwaysOn, Boolean lockdownEnabled, boolean startedBySystem, boolean alwaysOnAllowed, String startBlockedReason) {
        this.status = status;
        this.sinceMs = sinceMs;
        this.sessionId = sessionId;
        this.version = version;
        this.epoch = epoch;
        this.alwaysOn = alwaysOn;
        this.lockdownEnabled = lockdownEnabled;
        this.startedBySystem = startedBySystem;
        this.alwaysOnAllowed = alwaysOnAllowed;
        this.startBlockedReason = startBlockedReason;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof VpnState2)) {
            return false;
        }
        VpnState2 vpnState2 = (VpnState2) o;
        if (this.status != vpnState2.status) {
            return false;
        }
        // Every field takes part, so two snapshots that differ only in sinceMs, or only in epoch,
        // are unequal.
        if (this.sinceMs != vpnState2.sinceMs) {
            return false;
        }
        if (!Intrinsics.areEqual(this.sessionId, vpnState2.sessionId)) {
            return false;
        }
        if (this.version != vpnState2.version) {
            return false;
        }
        if (this.epoch != vpnState2.epoch) {
            return false;
        }
        if (!Intrinsics.areEqual(this.alwaysOn, vpnState2.alwaysOn)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.lockdownEnabled, vpnState2.lockdownEnabled)) {
            return false;
        }
        if (this.startedBySystem != vpnState2.startedBySystem) {
            return false;
        }
        if (this.alwaysOnAllowed != vpnState2.alwaysOnAllowed) {
            return false;
        }
        if (!Intrinsics.areEqual(this.startBlockedReason, vpnState2.startBlockedReason)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int statusHash = HashHelper.combineLong(this.status.hashCode() * 31, 31, this.sinceMs);
        String sessionId = this.sessionId;
        // A null sessionId adds 0; version and then epoch are folded in through
        // HashHelper.combineLong, with each step carrying a factor of 31.
        int timeHash = HashHelper.combineLong(HashHelper.combineLong((statusHash + (sessionId == null ? 0 : sessionId.hashCode())) * 31, 31, this.version), 31, this.epoch);
        Boolean alwaysOn = this.alwaysOn;
        int alwaysOnHash = (timeHash + (alwaysOn == null ? 0 : alwaysOn.hashCode())) * 31;
        Boolean lockdownEnabled = this.lockdownEnabled;
        // After the nullable Booleans add 0 when null, startedBySystem and then alwaysOnAllowed go
        // through StringUtils.combineHash. The startBlockedReason hash is added last without
        // another multiply.
        int flagsHash = StringUtils.combineHash(StringUtils.combineHash((alwaysOnHash + (lockdownEnabled == null ? 0 : lockdownEnabled.hashCode())) * 31, 31, this.startedBySystem), 31, this.alwaysOnAllowed);
        String startBlockedReason = this.startBlockedReason;
        return flagsHash + (startBlockedReason != null ? startBlockedReason.hashCode() : 0);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("VpnState(status=");
        sb.append(this.status);
        sb.append(", sinceMs=");
        sb.append(this.sinceMs);
        sb.append(", sessionId=");
        sb.append(this.sessionId);
        sb.append(", version=");
        sb.append(this.version);
        sb.append(", epoch=");
        sb.append(this.epoch);
        sb.append(", alwaysOn=");
        sb.append(this.alwaysOn);
        sb.append(", lockdownEnabled=");
        sb.append(this.lockdownEnabled);
        sb.append(", startedBySystem=");
        sb.append(this.startedBySystem);
        sb.append(", alwaysOnAllowed=");
        sb.append(this.alwaysOnAllowed);
        sb.append(", startBlockedReason=");
        // The last field and the closing parenthesis are passed to
        // StringBuilderUtils.appendAndFinish, whose result is returned as the printed form.
        return StringBuilderUtils.appendAndFinish(sb, this.startBlockedReason, ")");
    }
}
