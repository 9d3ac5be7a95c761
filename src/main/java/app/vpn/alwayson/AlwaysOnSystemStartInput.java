/*
 * Immutable input to AlwaysOnSystemStartPolicy.decide, holding the current VpnStateExtras
 * snapshot, a stored raw config string and an unlock flag. All three are compared and hashed by
 * value.
 */
package app.vpn.alwayson;

import kotlin.jvm.internal.Intrinsics;

public final class AlwaysOnSystemStartInput {
    public final VpnStateExtras snapshot;
    /**
     * May be null; equals treats two nulls as equal, and hashCode counts null as 0.
     */
    public final String savedRawConfig;
    public final boolean userUnlocked;

    public AlwaysOnSystemStartInput(VpnStateExtras snapshot, String savedRawConfig, boolean userUnlocked) {
        this.snapshot = snapshot;
        this.savedRawConfig = savedRawConfig;
        this.userUnlocked = userUnlocked;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AlwaysOnSystemStartInput)) {
            return false;
        }
        final VpnStateExtras vpnStateExtras = this.snapshot;
        final AlwaysOnSystemStartInput alwaysOnSystemStartInput = (AlwaysOnSystemStartInput) obj;
        // snapshot is compared null-tolerantly here, but hashCode calls snapshot.hashCode()
        // directly, so hashing needs a non-null snapshot.
        if (!Intrinsics.areEqual(vpnStateExtras, alwaysOnSystemStartInput.snapshot)) {
            return false;
        }
        final String str = this.savedRawConfig;
        final String str2 = alwaysOnSystemStartInput.savedRawConfig;
        if (!Intrinsics.areEqual(str, str2)) {
            return false;
        }
        return this.userUnlocked == alwaysOnSystemStartInput.userUnlocked;
    }

    public final int hashCode() {
        final int iHashCode = this.snapshot.hashCode() * 31;
        final String str = this.savedRawConfig;
        // Computes (snapshot*31 + config)*31 + Boolean.hashCode(userUnlocked), where
        // Boolean.hashCode gives 1231 for true and 1237 for false.
        return Boolean.hashCode(this.userUnlocked) + ((iHashCode + (str == null ? 0 : str.hashCode())) * 31);
    }

    public final String toString() {
        return "AlwaysOnSystemStartInput(snapshot=" + this.snapshot + ", savedRawConfig=" + this.savedRawConfig + ", userUnlocked=" + this.userUnlocked + ")";
    }
}
