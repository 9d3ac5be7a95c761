/*
 * Adapts a RevenueEventHandler's onMessageReceived(Bundle) into a function-style receiver.
 * handleRevenueBundle may first log the raw bundle at verbose level, then hands the handler, the
 * bundle and the handler's scope to qd.a0_2.x through an OfferwallContinuation. equals and
 * hashCode both delegate to the value from getFunctionDelegate, so two receivers wrapping the same
 * handler compare equal.
 */
package app.ads;

import android.os.Bundle;
import android.util.Log;

import java.util.Set;

import app.ads.coroutine.OfferwallContinuation;

import talnetix.RevenueEventHandler;

import kotlin.Function;
import kotlin.jvm.internal.FunctionAdapter;

import logging.Logger;

public final class RevenueMessageReceiver implements FunctionAdapter {
    public final RevenueEventHandler handler;

    public RevenueMessageReceiver(RevenueEventHandler revenueEventHandler) {
        this.handler = revenueEventHandler;
    }

    @Override
    public final Function<?> getFunctionDelegate() {
        // Names the handler's onMessageReceived(Bundle) method; equals and hashCode are built on
        // this value.
        return new gd.j_2(1, this.handler, RevenueEventHandler.class, "onMessageReceived", "onMessageReceived(Landroid/os/Bundle;)V", 0, 0);
    }

    public final void handleRevenueBundle(Bundle raw) {
        RevenueEventHandler eventHandler = this.handler;
        Logger logger = eventHandler.logger;
        // The bundle is only serialized when the logger reports level 2 enabled.
        if (logger.isEnabled(2)) {
            StringBuilder builder = new StringBuilder("Ad revenue subscribed event (raw): ");
            // Keeps the placeholder if the bundle cannot be serialized.
            String serialized = "<error serializing bundle>";
            try {
                if (raw.isEmpty()) {
                    serialized = "{}";
                } else {
                    Set<String> keys = raw.keySet();
                    // Joins the keys inside braces, each rendered by LambdaGroup with the bundle;
                    // any throw leaves the placeholder.
                    serialized = tc.l_2.m0((Iterable) keys, null, "{", "}", new LambdaGroup(14, raw), 25);
                }
            } catch (Throwable e) {
            }
            Log.v("UnityAds", builder.append(serialized).toString());
        }
        // Runs whether or not logging happened, passing the unchanged bundle on.
        qd.a0_2.x(eventHandler.scope, null, new OfferwallContinuation(eventHandler, raw, null, 1), 3);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof RevenueMessageReceiver) {
            return getFunctionDelegate().equals(((FunctionAdapter) obj).getFunctionDelegate());
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return getFunctionDelegate().hashCode();
    }
}
