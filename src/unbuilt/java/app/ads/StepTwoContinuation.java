/*
 * Resume state for GetOperativeEventApi's invoke: each invokeSuspend stores the result, sets the
 * label's top bit and calls invoke with six null arguments and itself.
 */
package app.ads;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StepTwoContinuation extends ContinuationImpl {
    public int label;
    public final GetOperativeEventApi owner;
    public Object result;

    public StepTwoContinuation(GetOperativeEventApi getOperativeEventApi, ContinuationImpl continuation) {
        super(continuation);
        this.owner = getOperativeEventApi;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Integer.MIN_VALUE is only the sign bit, so the existing label value survives the OR.
        this.label |= Integer.MIN_VALUE;
        return this.owner.invoke(null, null, null, null, null, null, this);
    }
}
