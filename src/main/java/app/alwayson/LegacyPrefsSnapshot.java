/*
 * Value holder for the two settings taken from legacy preferences. Either may be null, and EMPTY
 * has both null.
 */
package app.alwayson;

public final class LegacyPrefsSnapshot {
    public static final LegacyPrefsSnapshot EMPTY = new LegacyPrefsSnapshot(null, null);
    public final Boolean alwaysOnAllowed;
    public final String lastRawConfig;

    /**
     * Takes lastRawConfig first, which is the reverse of the order used by equals, hashCode and
     * toString.
     */
    public LegacyPrefsSnapshot(String lastRawConfig, Boolean alwaysOnAllowed) {
        this.alwaysOnAllowed = alwaysOnAllowed;
        this.lastRawConfig = lastRawConfig;
    }


    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LegacyPrefsSnapshot)) {
            return false;
        }
        LegacyPrefsSnapshot legacyPrefsSnapshot = (LegacyPrefsSnapshot) obj;
        return P3.k_2.a(this.alwaysOnAllowed, legacyPrefsSnapshot.alwaysOnAllowed) && P3.k_2.a(this.lastRawConfig, legacyPrefsSnapshot.lastRawConfig);
    }


    @Override
    public final int hashCode() {
        Boolean bool = this.alwaysOnAllowed;
        // A null field hashes as 0, so EMPTY hashes to 0 * 31 + 0 = 0.
        int iHashCode = (bool == null ? 0 : bool.hashCode()) * 31;
        String str = this.lastRawConfig;
        return iHashCode + (str != null ? str.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "LegacyPrefsSnapshot(alwaysOnAllowed=" + this.alwaysOnAllowed + ", lastRawConfig=" + this.lastRawConfig + ")";
    }

}
