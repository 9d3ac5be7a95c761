/*
 * Holds the outcome of one admission check: whether a candidate state update is accepted and, if
 * not, why. TransitionGuard builds these and stops at the first non-null one.
 */
package vpn.state;

import kotlin.jvm.internal.Intrinsics;
import app.util.StringBuilderUtils;

public final class AdmissionDecision {
    public final boolean accepted;
    public final String rejectionReason;
    /**
     * The reason comes before the flag; every accepting decision in TransitionGuard passes null,
     * and every rejecting one passes text.
     */
    public AdmissionDecision(String rejectionReason, boolean accepted) {
        this.accepted = accepted;
        this.rejectionReason = rejectionReason;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof AdmissionDecision)) {
            return false;
        }
        AdmissionDecision other = (AdmissionDecision) object;
        if (this.accepted != other.accepted) {
            return false;
        }
        return Intrinsics.areEqual(this.rejectionReason, other.rejectionReason);
    }

    @Override
    public final int hashCode() {
        // Boolean.hashCode gives 1231 for true and 1237 for false, so an accepted decision with a
        // null reason hashes to 1231*31 = 38161.
        int hashCode = Boolean.hashCode(this.accepted) * 31;
        String reason = this.rejectionReason;
        return hashCode + (reason == null ? 0 : reason.hashCode());
    }

    @Override
    public final String toString() {
        return StringBuilderUtils.appendAndFinish(new StringBuilder("VpnStateUpdateAdmissionDecision(accepted=").append(this.accepted).append(", rejectionReason="), this.rejectionReason, ")");
    }
}
