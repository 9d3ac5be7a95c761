/*
 * Resume state for EventsClient.performHandshake, holding only the resumed result and the label.
 */
package app.vpn;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FourthStepContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final EventsClient this$0;

    public FourthStepContinuation(EventsClient eventsClient, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.this$0 = eventsClient;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label and re-enters performHandshake with this object, passing null
        // for its other argument.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.performHandshake(null, this);
    }
}
