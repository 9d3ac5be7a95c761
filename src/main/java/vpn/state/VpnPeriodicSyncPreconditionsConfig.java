/*
 * A value carrying the tag for the periodic sync preconditions, with equality decided by the tag
 * alone.
 */
package vpn.state;

public final class VpnPeriodicSyncPreconditionsConfig {
    public final String tag;

    public VpnPeriodicSyncPreconditionsConfig(String tag) {
        this.tag = tag;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof VpnPeriodicSyncPreconditionsConfig)) return false;
        if (!tag.equals(((VpnPeriodicSyncPreconditionsConfig) other).tag)) return false;
        return true;
    }

    // The skip window for recent events is fixed at 40000 ms.
    @Override
    public final int hashCode() {
        // A tag hash of 5 gives 40000 + 155 = 40155. The constant part is the same for every
        // instance, so equal tags still hash alike.
        return Long.hashCode(40_000L) + tag.hashCode() * 31;
    }

    @Override
    public final String toString() {
        return "VpnPeriodicSyncPreconditionsConfig(tag=" + tag +
                ", stateSyncSkipIfEventsRecentMs=40000)";
    }
}
