/*
 * Passes VpnState2 updates to a listener and drops any versioned update that is not newer than the
 * last one delivered. A version of 0 or below skips the check and leaves lastDelivered unchanged.
 */
package app.rpc.unixserver;

import kotlin.jvm.internal.Intrinsics;
import logging.Logger;
import kotlin.jvm.functions.Function1;
import ipc.VpnState2;

import java.util.concurrent.atomic.AtomicLong;

public final class OrderedStateNotifier {
    public final Function1 listener;
    public final Logger logger;
    public final AtomicLong lastDelivered;

    public OrderedStateNotifier(Function1 functionDispatcher, Logger logger) {
        Intrinsics.checkNotNullParameter(logger, "logger");
        this.listener = functionDispatcher;
        this.logger = logger;
        this.lastDelivered = new AtomicLong(0L);
    }

    public final void deliver(VpnState2 connectionState) {
        Intrinsics.checkNotNullParameter(connectionState, "state");
        long l = this.lastDelivered.get();
        long l2 = connectionState.version;
        // Example: with lastDelivered 5, v=5 is dropped, v=7 is delivered and stored, and v=0 is
        // delivered while 7 stays.
        if (l2 > 0L && l2 <= l) {
            this.logger.warn("Dropping out-of-order state: v=" + l2 + " <= lastDelivered=" + l);
            return;
        }
        // lastDelivered advances before the listener runs, so an update whose listener throws
        // still counts as delivered.
        if (l2 > 0L) {
            this.lastDelivered.set(l2);
        }
        try {
            this.listener.invoke(connectionState);
            return;
        }
        catch (Exception exception) {
            this.logger.error("Listener threw exception: " + exception.getClass().getSimpleName() + ": " + exception.getMessage());
            return;
        }
    }
}
