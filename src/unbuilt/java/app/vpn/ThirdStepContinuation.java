/*
 * Resume state for EventsClient.readEvents, keeping a SocketPair, a Function1, the resumed result
 * and the label.
 */
package app.vpn;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function1;

public final class ThirdStepContinuation extends ContinuationImpl {
    public SocketPair L$0;
    public Function1 L$1;
    public Object result;
    public int label;
    public final EventsClient this$0;

    public ThirdStepContinuation(EventsClient eventsClient, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.this$0 = eventsClient;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label and re-enters readEvents with this object, passing null for
        // both other arguments.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.readEvents(null, null, this);
    }
}
