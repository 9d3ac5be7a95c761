/*
 * Outcome of HealthResolver.recordFailure: the status published after the failure, and a flag that
 * recordFailure sets exactly when that status is DEAD. Equality, hashing and text form cover both
 * fields.
 */
package app.suspend;

import app.vpn.protocol.HealthStatus;

import kotlin.jvm.internal.Intrinsics;

public final class VpnHealthAssessment {
    public final HealthStatus health;
    public final boolean shouldMarkUnavailable;

    public VpnHealthAssessment(HealthStatus health, boolean shouldMarkUnavailable) {
        this.health = health;
        this.shouldMarkUnavailable = shouldMarkUnavailable;
    }

    public final HealthStatus getHealth() {
        return this.health;
    }

    public final boolean getShouldMarkUnavailable() {
        return this.shouldMarkUnavailable;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof VpnHealthAssessment)) {
            return false;
        }
        VpnHealthAssessment vpnHealthAssessment = (VpnHealthAssessment) other;
        // areEqual delegates to HealthStatus.equals and tolerates null.
        if (!Intrinsics.areEqual(this.health, vpnHealthAssessment.health)) {
            return false;
        }
        return this.shouldMarkUnavailable == vpnHealthAssessment.shouldMarkUnavailable;
    }

    @Override
    public final int hashCode() {
        // Computes health.hashCode()*31 + Boolean.hashCode(flag), so health must be non-null here.
        return Boolean.hashCode(this.shouldMarkUnavailable) + (this.health.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "VpnHealthAssessment(health=" + this.health + ", shouldMarkUnavailable=" + this.shouldMarkUnavailable + ")";
    }
}
