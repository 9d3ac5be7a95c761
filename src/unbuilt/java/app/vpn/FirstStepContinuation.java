/*
 * Holds the resume state of EventsClient.connectWithRetry: an int slot, an object slot, the last
 * result and the label.
 */
package app.vpn;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FirstStepContinuation extends ContinuationImpl {
    public int I$0;
    public Object L$0;
    public Object result;
    public int label;
    public final EventsClient this$0;

    public FirstStepContinuation(EventsClient eventsClient, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.this$0 = eventsClient;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit makes label negative while keeping its low bits; the method is
        // re-entered with this object and 0 in place of its int argument.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.connectWithRetry(0, this);
    }
}
