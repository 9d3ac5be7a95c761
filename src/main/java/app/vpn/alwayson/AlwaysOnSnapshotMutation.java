/*
 * Pairs the next VPN state snapshot with an extra result value; SnapshotMutationBuilder fills
 * value with an AlwaysOnStopRejectionDecision.
 */
package app.vpn.alwayson;

import kotlin.jvm.internal.Intrinsics;

public final class AlwaysOnSnapshotMutation {
    public final VpnStateExtras nextSnapshot;
    public final Object value;

    public AlwaysOnSnapshotMutation(VpnStateExtras nextSnapshot, Object value) {
        // The snapshot must be non-null but value may be null, and hashCode maps a null value to
        // 0. So a snapshot hashing to h with a null value gives h * 31.
        Intrinsics.checkNotNullParameter(nextSnapshot, "nextSnapshot");
        this.nextSnapshot = nextSnapshot;
        this.value = value;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof AlwaysOnSnapshotMutation)) return false;
        AlwaysOnSnapshotMutation that = (AlwaysOnSnapshotMutation) other;
        return Intrinsics.areEqual(this.nextSnapshot, that.nextSnapshot)
                && Intrinsics.areEqual(this.value, that.value);
    }

    @Override
    public final int hashCode() {
        int result = this.nextSnapshot.hashCode() * 31;
        Object value = this.value;
        return result + (value == null ? 0 : value.hashCode());
    }

    @Override
    public final String toString() {
        return "AlwaysOnSnapshotMutation(nextSnapshot=" + this.nextSnapshot + ", value=" + this.value + ")";
    }
}
