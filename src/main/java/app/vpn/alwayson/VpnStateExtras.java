/*
 * Immutable snapshot of always-on VPN state: two nullable flags, two plain flags, a block reason
 * and a wait-for-unlock flag. copy derives a changed snapshot by bit mask; the start-decision and
 * start-failure lambdas use it. equals and hashCode compare all six fields by value, so a snapshot
 * can be compared against its previous value.
 */
package app.vpn.alwayson;

import kotlin.jvm.internal.Intrinsics;
import hashing.StringUtils;

public final class VpnStateExtras {
    /**
     * Boxed, so null is a third value beside true and false; equals and hashCode both handle it.
     */
    public final Boolean alwaysOn;
    public final Boolean lockdownEnabled;
    public final boolean startedBySystem;
    public final boolean alwaysOnAllowed;
    public final String startBlockedReason;
    public final boolean waitingForUserUnlock;

    /**
     * Defaults: both boxed flags are null, every boolean is false, and there is no block reason.
     */
    public VpnStateExtras() {
        this(null, null, false, false, null, false);
    }

    public VpnStateExtras(Boolean alwaysOn, Boolean lockdownEnabled, boolean startedBySystem, boolean alwaysOnAllowed, String startBlockedReason, boolean waitingForUserUnlock) {
        this.alwaysOn = alwaysOn;
        this.lockdownEnabled = lockdownEnabled;
        this.startedBySystem = startedBySystem;
        this.alwaysOnAllowed = alwaysOnAllowed;
        this.startBlockedReason = startBlockedReason;
        this.waitingForUserUnlock = waitingForUserUnlock;
    }

    // Each set bit in mask keeps the corresponding value of the source instead of the passed one.
    public static VpnStateExtras copy(VpnStateExtras vpnStateExtras, Boolean alwaysOn, Boolean lockdownEnabled,
            boolean startedBySystem, boolean alwaysOnAllowed, String startBlockedReason, boolean waitingForUserUnlock,
            int mask) {
        // Bits are 1 alwaysOn, 2 lockdownEnabled, 4 startedBySystem, 8 alwaysOnAllowed, 0x10
        // startBlockedReason and 0x20 waitingForUserUnlock. Mask 15 keeps the first four and takes
        // the last two from the arguments. Mask 47 keeps everything but startBlockedReason, and
        // mask 0 takes every argument. Higher bits are ignored.
        Boolean newAlwaysOn = (mask & 1) != 0 ? vpnStateExtras.alwaysOn : alwaysOn;
        Boolean newLockdownEnabled = (mask & 2) != 0 ? vpnStateExtras.lockdownEnabled : lockdownEnabled;
        boolean newStartedBySystem = (mask & 4) != 0 ? vpnStateExtras.startedBySystem : startedBySystem;
        boolean newAlwaysOnAllowed = (mask & 8) != 0 ? vpnStateExtras.alwaysOnAllowed : alwaysOnAllowed;
        String newStartBlockedReason = (mask & 0x10) != 0 ? vpnStateExtras.startBlockedReason : startBlockedReason;
        boolean newWaitingForUserUnlock = (mask & 0x20) != 0 ? vpnStateExtras.waitingForUserUnlock : waitingForUserUnlock;
        return new VpnStateExtras(newAlwaysOn, newLockdownEnabled, newStartedBySystem, newAlwaysOnAllowed,
                newStartBlockedReason, newWaitingForUserUnlock);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof VpnStateExtras)) {
            return false;
        }
        final VpnStateExtras vpnStateExtras = (VpnStateExtras) obj;
        if (!Intrinsics.areEqual(this.alwaysOn, vpnStateExtras.alwaysOn)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.lockdownEnabled, vpnStateExtras.lockdownEnabled)) {
            return false;
        }
        // Reaching here means both boxed flags matched; the remaining four must all match as well,
        // with startBlockedReason compared null-tolerantly.
        if (this.startedBySystem == vpnStateExtras.startedBySystem) {
            return this.alwaysOnAllowed == vpnStateExtras.alwaysOnAllowed
                    && Intrinsics.areEqual(this.startBlockedReason, vpnStateExtras.startBlockedReason)
                    && this.waitingForUserUnlock == vpnStateExtras.waitingForUserUnlock;
        }
        return false;
    }

    public final int hashCode() {
        final Boolean bool = this.alwaysOn;
        final int iHashCode = (bool == null ? 0 : bool.hashCode()) * 31;
        final Boolean bool2 = this.lockdownEnabled;
        // Nulls count as 0. The running value is multiplied by 31 between fields, and the two
        // plain booleans are folded in through StringUtils.combineHash.
        final int iE = StringUtils.combineHash(StringUtils.combineHash((iHashCode + (bool2 == null ? 0 : bool2.hashCode())) * 31, 31, this.startedBySystem), 31, this.alwaysOnAllowed);
        final String str = this.startBlockedReason;
        return Boolean.hashCode(this.waitingForUserUnlock) + ((iE + (str != null ? str.hashCode() : 0)) * 31);
    }

    public final String toString() {
        return "VpnStateExtras(alwaysOn=" + this.alwaysOn + ", lockdownEnabled=" + this.lockdownEnabled + ", startedBySystem=" + this.startedBySystem + ", alwaysOnAllowed=" + this.alwaysOnAllowed + ", startBlockedReason=" + this.startBlockedReason + ", waitingForUserUnlock=" + this.waitingForUserUnlock + ")";
    }
}
