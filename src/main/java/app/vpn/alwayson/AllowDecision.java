/*
 * Holds the saved raw config text for a start decision that lets the start go ahead; equality,
 * hashing and the printed form depend only on that string, so two decisions with the same text are
 * equal.
 */
package app.vpn.alwayson;

import kotlin.jvm.internal.Intrinsics;

public final class AllowDecision implements StartDecision {
    public final String rawConfig;

    public AllowDecision(String rawConfig) {
        // A null config fails right here, which lets hashCode call rawConfig.hashCode() without a
        // null check.
        Intrinsics.checkNotNullParameter(rawConfig, "rawConfig");
        this.rawConfig = rawConfig;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof AllowDecision)) return false;
        return Intrinsics.areEqual(this.rawConfig, ((AllowDecision) other).rawConfig);
    }

    @Override
    public final int hashCode() {
        return this.rawConfig.hashCode();
    }

    @Override
    public final String toString() {
        return "Allow(rawConfig=" + this.rawConfig + ")";
    }
}
