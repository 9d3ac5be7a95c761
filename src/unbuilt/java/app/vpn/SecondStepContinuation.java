/*
 * Resume state for EventsClient.subscribeEvents, with typed slots for a SocketPair, a Function1, a
 * ScopeHolder, an E_2, an int and a long.
 */
package app.vpn;

import app.coroutines.E_2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function1;

import logging.ScopeHolder;

public final class SecondStepContinuation extends ContinuationImpl {
    public SocketPair L$0;
    public Function1 L$1;
    public ScopeHolder L$2;
    public Object L$3;
    public E_2 L$4;
    public int I$0;
    public long J$0;
    public Object result;
    public int label;
    public final EventsClient this$0;

    public SecondStepContinuation(EventsClient eventsClient, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.this$0 = eventsClient;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Stores the resumed value, sets the sign bit of label, and re-enters subscribeEvents with
        // this object, passing null, null and 0 for its other arguments.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.subscribeEvents(null, null, 0, this);
    }
}
