/*
 * Settings for HealthResolver: a log tag and the clock it reads for its starting timestamp. The
 * 5000 ms window and the two thresholds of 2 appear only as constants in hashCode and toString,
 * matching the literals HealthResolver uses, so equality rests on the tag and the time provider
 * alone.
 */
package app.suspend;

import functions.NullaryFunction;
import support.HashHelper;
import util.HashUtils;


public final class VpnHealthResolverConfig {
    public final String tag;
    public final NullaryFunction timeProvider;

    public VpnHealthResolverConfig(String tag, NullaryFunction timeProvider) {
        this.tag = tag;
        this.timeProvider = timeProvider;
    }

    public final String getTag() {
        return this.tag;
    }

    public final NullaryFunction getTimeProvider() {
        return this.timeProvider;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof VpnHealthResolverConfig)) {
            return false;
        }
        VpnHealthResolverConfig vpnHealthResolverConfig = (VpnHealthResolverConfig) other;
        if (!this.tag.equals(vpnHealthResolverConfig.tag)) {
            return false;
        }
        if (!this.timeProvider.equals(vpnHealthResolverConfig.timeProvider)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the tag hash with 5000 and then with 2 twice before adding the time provider's
        // hash. The constants shift the value equally for every instance.
        return this.timeProvider.hashCode() + HashUtils.combine(2, HashUtils.combine(2, HashHelper.combineLong(this.tag.hashCode() * 31, 31, 5000L), 31), 31);
    }

    @Override
    public final String toString() {
        return "VpnHealthResolverConfig(tag=" + this.tag + ", confirmationWindowMs=5000, deadSignalThreshold=2, recoveryContactThreshold=2, timeProvider=" + this.timeProvider + ")";
    }
}
