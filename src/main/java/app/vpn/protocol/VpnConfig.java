/*
 * Wraps one raw configuration string. The constructor rejects null, and equality, hashing and the
 * printed form all derive from that string alone.
 */
package app.vpn.protocol;

import kotlin.jvm.internal.Intrinsics;
import app.util.StringBuilderUtils;

public final class VpnConfig {
    public final String raw;

    public VpnConfig(String raw) {
        Intrinsics.checkNotNullParameter(raw, "raw");
        this.raw = raw;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof VpnConfig)) {
            return false;
        }
        return Intrinsics.areEqual(this.raw, ((VpnConfig) obj).raw);
    }

    @Override
    public final int hashCode() {
        return this.raw.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("VpnConfig(raw=");
        // StringBuilderUtils.appendAndFinish receives the raw text and the closing parenthesis,
        // and its result is the printed form.
        return StringBuilderUtils.appendAndFinish(sb, this.raw, ")");
    }
}
