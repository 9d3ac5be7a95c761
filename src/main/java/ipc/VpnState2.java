/*
 * Holds a snapshot of VPN connection state for IPC: a required ConnectionState and sinceMs, plus
 * nine fields with defaults. The defaults are null for the boxed and string fields, 0 for version
 * and epoch, and false for the two plain flags. The bitmask constructor applies those defaults for
 * each field whose bit is clear. The other constructor builds a snapshot in code with every field
 * given. equals, hashCode and toString all go through the fields in the same order.
 */
package ipc;

import com.lanlevio.basevpn.vpn.platform.state.ConnectionState;
import hashing.StringUtils;
import support.HashHelper;

public final class VpnState2 {

    public static final VpnStateCompanion Companion = new VpnStateCompanion();

    /**
     * Holds one slot per element, 11 in all, in element order. Only slot 0, for state, is filled,
     * with a lazily built value created with PUBLICATION passed as its mode; the other ten slots
     * are null.
     */
    public static final kotlin.Lazy[] childSerializers = {k0.d_2.n0(kotlin.LazyThreadSafetyMode.PUBLICATION, new DescriptorFactory(2)), null, null, null, null, null, null, null, null, null, null};
    public final String disconnectReason;

    public final ConnectionState state;
    public final Boolean lockdownEnabled;
    public final String sessionId;
    public final String startBlockedReason;
    public final Boolean alwaysOn;
    public final long epoch;
    public final long sinceMs;
    public final boolean alwaysOnAllowed;
    public final boolean startedBySystem;
    public final long version;

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof VpnState2)) {
            return false;
        }
        VpnState2 vpnState2 = (VpnState2) obj;
        // state is compared with !=, that is, by reference.
        if (this.state != vpnState2.state) {
            return false;
        }
        if (this.sinceMs != vpnState2.sinceMs) {
            return false;
        }
        if (!P3.k_2.a(this.sessionId, vpnState2.sessionId)) {
            return false;
        }
        if (this.version != vpnState2.version) {
            return false;
        }
        if (this.epoch != vpnState2.epoch) {
            return false;
        }
        if (!P3.k_2.a(this.alwaysOn, vpnState2.alwaysOn)) {
            return false;
        }
        if (!P3.k_2.a(this.lockdownEnabled, vpnState2.lockdownEnabled)) {
            return false;
        }
        if (this.startedBySystem != vpnState2.startedBySystem) {
            return false;
        }
        if (this.alwaysOnAllowed != vpnState2.alwaysOnAllowed) {
            return false;
        }
        if (!P3.k_2.a(this.startBlockedReason, vpnState2.startBlockedReason)) {
            return false;
        }
        if (!P3.k_2.a(this.disconnectReason, vpnState2.disconnectReason)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Hashes in the same order as equals, starting from state, which must be non-null here. A
        // null optional field adds 0, and the long and boolean fields go through
        // HashHelper.combineLong and StringUtils.combineHash with 31 passed in.
        int result1 = HashHelper.combineLong(this.state.hashCode() * 31, 31, this.sinceMs);
        String sessionId = this.sessionId;
        int result2 = HashHelper.combineLong(HashHelper.combineLong((result1 + (sessionId == null ? 0 : sessionId.hashCode())) * 31, 31, this.version), 31, this.epoch);
        Boolean alwaysOn = this.alwaysOn;
        int result3 = (result2 + (alwaysOn == null ? 0 : alwaysOn.hashCode())) * 31;
        Boolean lockdownEnabled = this.lockdownEnabled;
        int result4 = StringUtils.combineHash(StringUtils.combineHash((result3 + (lockdownEnabled == null ? 0 : lockdownEnabled.hashCode())) * 31, 31, this.startedBySystem), 31, this.alwaysOnAllowed);
        String startBlockedReason = this.startBlockedReason;
        int result5 = (result4 + (startBlockedReason == null ? 0 : startBlockedReason.hashCode())) * 31;
        String disconnectReason = this.disconnectReason;
        return result5 + (disconnectReason != null ? disconnectReason.hashCode() : 0);
    }

    public String toString() {
        return "VpnState(state=" + this.state + ", sinceMs=" + this.sinceMs + ", sessionId=" + this.sessionId + ", version=" + this.version + ", epoch=" + this.epoch + ", alwaysOn=" + this.alwaysOn + ", lockdownEnabled=" + this.lockdownEnabled + ", startedBySystem=" + this.startedBySystem + ", alwaysOnAllowed=" + this.alwaysOnAllowed + ", startBlockedReason=" + this.startBlockedReason + ", disconnectReason=" + this.disconnectReason + ')';
    }

    public VpnState2(int seen, ConnectionState connectionState, long sinceMs, String sessionId, long version, long epoch, Boolean alwaysOn, Boolean lockdownEnabled, boolean startedBySystem, boolean alwaysOnAllowed, String startBlockedReason, String disconnectReason) {
        // Bits 1 and 2 mark state and sinceMs, and both are required, so seen & 3 must be 3. Bits
        // 4 through 1024 mark sessionId, version, epoch, alwaysOn, lockdownEnabled,
        // startedBySystem, alwaysOnAllowed, startBlockedReason and disconnectReason, in that
        // order.
        if (3 != (seen & 3)) {
            n4.P_2.f(seen, 3, VpnStateSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.state = connectionState;
        this.sinceMs = sinceMs;
        if ((seen & 4) == 0) {
            this.sessionId = null;
        } else {
            this.sessionId = sessionId;
        }
        // version and epoch fall back to 0 rather than null because they are plain longs. Example:
        // seen 3 keeps only state and sinceMs, giving version 0, epoch 0, both flags false and
        // every nullable field null. Seen 27 (1+2+8+16) also keeps version and epoch.
        if ((seen & 8) == 0) {
            this.version = 0L;
        } else {
            this.version = version;
        }
        if ((seen & 16) == 0) {
            this.epoch = 0L;
        } else {
            this.epoch = epoch;
        }
        if ((seen & 32) == 0) {
            this.alwaysOn = null;
        } else {
            this.alwaysOn = alwaysOn;
        }
        if ((seen & 64) == 0) {
            this.lockdownEnabled = null;
        } else {
            this.lockdownEnabled = lockdownEnabled;
        }
        // The two plain booleans fall back to false. alwaysOn and lockdownEnabled are Boolean and
        // fall back to null, so for those two only, null means the value was not sent.
        if ((seen & 128) == 0) {
            this.startedBySystem = false;
        } else {
            this.startedBySystem = startedBySystem;
        }
        if ((seen & 256) == 0) {
            this.alwaysOnAllowed = false;
        } else {
            this.alwaysOnAllowed = alwaysOnAllowed;
        }
        if ((seen & 512) == 0) {
            this.startBlockedReason = null;
        } else {
            this.startBlockedReason = startBlockedReason;
        }
        if ((seen & 1024) == 0) {
            this.disconnectReason = null;
        } else {
            this.disconnectReason = disconnectReason;
        }
    }

    /**
     * Sets every field directly with no bit checks: stateVersion goes into version and
     * sessionEpoch into epoch.
     */
    public VpnState2(ConnectionState state, long sinceMs, String sessionId, long stateVersion, long sessionEpoch, Boolean alwaysOn, Boolean lockdownEnabled, boolean startedBySystem, boolean alwaysOnAllowed, String startBlockedReason, String disconnectReason) {
        P3.k_2.f(state, "state");
        this.state = state;
        this.sinceMs = sinceMs;
        this.sessionId = sessionId;
        this.version = stateVersion;
        this.epoch = sessionEpoch;
        this.alwaysOn = alwaysOn;
        this.lockdownEnabled = lockdownEnabled;
        this.startedBySystem = startedBySystem;
        this.alwaysOnAllowed = alwaysOnAllowed;
        this.startBlockedReason = startBlockedReason;
        this.disconnectReason = disconnectReason;
    }
}
