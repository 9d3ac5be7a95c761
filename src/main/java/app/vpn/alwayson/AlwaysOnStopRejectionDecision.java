/*
 * Records the result of checking a stop request against the system VPN settings. It holds the
 * refreshed snapshot, a message explaining the refusal (null when the stop may proceed), and
 * whether the refreshed snapshot differs from the one it was built from and so should be
 * announced.
 */
package app.vpn.alwayson;

import kotlin.jvm.internal.Intrinsics;

public final class AlwaysOnStopRejectionDecision {
    public final VpnStateExtras updatedSnapshot;
    public final String rejectionMessage;
    public final boolean shouldNotifySnapshotChange;

    /**
     * Nothing is null-checked. rejectionMessage may be null, but updatedSnapshot must not be,
     * because hashCode calls its hashCode.
     */
    public AlwaysOnStopRejectionDecision(VpnStateExtras updatedSnapshot, String rejectionMessage, boolean shouldNotifySnapshotChange) {
        this.updatedSnapshot = updatedSnapshot;
        this.rejectionMessage = rejectionMessage;
        this.shouldNotifySnapshotChange = shouldNotifySnapshotChange;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AlwaysOnStopRejectionDecision)) {
            return false;
        }
        AlwaysOnStopRejectionDecision alwaysOnStopRejectionDecision = (AlwaysOnStopRejectionDecision) obj;
        if (!Intrinsics.areEqual(this.updatedSnapshot, alwaysOnStopRejectionDecision.updatedSnapshot)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.rejectionMessage, alwaysOnStopRejectionDecision.rejectionMessage)) {
            return false;
        }
        if (this.shouldNotifySnapshotChange == alwaysOnStopRejectionDecision.shouldNotifySnapshotChange) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Folds snapshot, message (null counts as 0) and flag with factor 31. With a snapshot hash
        // of 2, a null message and a false flag (Boolean.hashCode(false) is 1237), the result is
        // (2 * 31 + 0) * 31 + 1237 = 3159.
        int hashCode = this.updatedSnapshot.hashCode() * 31;
        String message = this.rejectionMessage;
        return Boolean.hashCode(this.shouldNotifySnapshotChange) + ((hashCode + (message == null ? 0 : message.hashCode())) * 31);
    }

    @Override
    public final String toString() {
        return "AlwaysOnStopRejectionDecision(updatedSnapshot=" + this.updatedSnapshot + ", rejectionMessage=" + this.rejectionMessage + ", shouldNotifySnapshotChange=" + this.shouldNotifySnapshotChange + ")";
    }
}
