/*
 * Settings holding a log tag and a clock function. The 2000 ms default timeout is not a field but
 * a constant folded into hashCode and printed by toString, so it never tells two configs apart;
 * equality rests on the tag and the time provider.
 */
package app.suspend;

import functions.NullaryFunction;
import support.HashHelper;


public final class VpnHealthPingPolicyConfig {
    public final String tag;
    public final NullaryFunction timeProvider;

    public VpnHealthPingPolicyConfig(String tag, NullaryFunction timeProvider) {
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
        if (!(other instanceof VpnHealthPingPolicyConfig)) {
            return false;
        }
        VpnHealthPingPolicyConfig vpnHealthPingPolicyConfig = (VpnHealthPingPolicyConfig) other;
        if (!this.tag.equals(vpnHealthPingPolicyConfig.tag)) {
            return false;
        }
        if (!this.timeProvider.equals(vpnHealthPingPolicyConfig.timeProvider)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Mixes the tag hash with the 2000 constant through HashHelper.combineLong, then adds the
        // time provider's hash.
        return this.timeProvider.hashCode() + HashHelper.combineLong(this.tag.hashCode() * 31, 31, 2000L);
    }

    @Override
    public final String toString() {
        return "VpnHealthPingPolicyConfig(tag=" + this.tag + ", defaultTimeoutMs=2000, timeProvider=" + this.timeProvider + ")";
    }
}
