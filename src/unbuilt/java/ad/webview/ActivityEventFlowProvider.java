/*
 * Builds a buffered flow of activity lifecycle events for the whole application, or gives null
 * when the global app context is not an Application. The flow body is a suspend lambda built from
 * the application and this provider. ActivityLifecycleObserver passes a provider of this type
 * along with each event it reports, so producer and consumer of events meet through it.
 */
package ad.webview;

import android.app.Application;
import android.content.Context;

import ads.support.ApplicationContextProvider;
import ads.support.Globals;
import app.ads.coroutine.SuspendLambdaImpl;
import gd.Intrinsics;
import ib.Logger;
import sd.BufferOverflow;
import td.ChannelFlow;
import td.DataStoreFlow;
import td.FlowUtils;
import wc.EmptyContext;

public final class ActivityEventFlowProvider {

    public final ApplicationContextProvider contextProvider;

    public final Logger logger;

    public ActivityEventFlowProvider(ApplicationContextProvider contextProvider, Logger logger) {
        Intrinsics.checkNotNullParameter(contextProvider, "contextProvider");
        Intrinsics.checkNotNullParameter(logger, "logger");
        this.contextProvider = contextProvider;
        this.logger = logger;
    }

    /** Поток событий жизненного цикла activity или null, если контекст не Application. */
    public final DataStoreFlow createLifecycleFlow() {
        ApplicationContextProvider applicationContextProvider = this.contextProvider;
        // The context is read from Globals, not from the provider; this call on the provider only
        // throws if the field is null.
        applicationContextProvider.getClass();
        Context appContext = Globals.appContext;
        // A context that is missing or is not an Application gives null, so callers must handle a
        // null flow.
        Application application =
                appContext instanceof Application ? (Application) appContext : null;
        if (application == null) {
            return null;
        }
        SuspendLambdaImpl suspendLambdaImpl =
                new SuspendLambdaImpl(application, this, null, 7);
        // Wraps the lambda in a ChannelFlow with empty context, capacity -2 and SUSPEND on
        // overflow, then buffers it again with capacity Integer.MAX_VALUE, the largest int
        // capacity.
        return FlowUtils.buffer(
                new ChannelFlow(
                        suspendLambdaImpl,
                        EmptyContext.INSTANCE,
                        -2,
                        BufferOverflow.SUSPEND),
                Integer.MAX_VALUE);
    }
}
