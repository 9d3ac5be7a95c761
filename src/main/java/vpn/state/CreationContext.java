/*
 * Immutable pair of an Android Context and a VpnLogger with value equality, so two instances built
 * from the same context and logger compare equal.
 */
package vpn.state;

import android.content.Context;
import app.vpn.protocol.VpnLogger;
import kotlin.jvm.internal.Intrinsics;

public final class CreationContext {
    public final Context appContext;
    public final VpnLogger logger;

    public CreationContext(Context context, VpnLogger vpnLogger) {
        this.appContext = context;
        this.logger = vpnLogger;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CreationContext)) {
            return false;
        }
        CreationContext creationContext = (CreationContext) obj;
        // Intrinsics.areEqual tolerates null fields here, unlike hashCode below.
        if (!Intrinsics.areEqual(this.appContext, creationContext.appContext) || !Intrinsics.areEqual(this.logger, creationContext.logger)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Combines the two hashes with the usual multiplier of 31. A null appContext or logger
        // makes this throw NullPointerException, even though equals accepts nulls.
        return this.logger.hashCode() + (this.appContext.hashCode() * 31);
    }

    public final String toString() {
        return "CreationContext(appContext=" + this.appContext + ", logger=" + this.logger + ')';
    }
}
