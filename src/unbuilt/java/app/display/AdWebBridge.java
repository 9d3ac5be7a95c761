/*
 * Contract for a bridge object that attaches a Dispatcher and exposes its scope, state and two
 * flows. It also awaits readiness and sends byte messages as suspending calls returning Object.
 * DEFAULT is the ChannelHolder singleton.
 */
package app.display;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import flow.DataStoreFlow;
import scope.ContinuationHelper;

public interface AdWebBridge {
    static final ChannelHolder DEFAULT = ChannelHolder.INSTANCE;

    void attach(Dispatcher listener);

    ContinuationHelper getScope();

    WebViewSource getState();

    Object awaitReady(Continuation continuation);

    DataStoreFlow getEvents();

    Object sendMessage(byte[] message, SuspendLambda continuation);

    DataStoreFlow getIncoming();
}
