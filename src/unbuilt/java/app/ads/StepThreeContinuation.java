/*
 * Keeps SuspendStepThree's request and three client references across suspension. invokeSuspend
 * saves the result, sets the label's sign bit and calls owner.invoke with six nulls and itself.
 */
package app.ads;

import ads.events.AdFormat2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StepThreeContinuation extends ContinuationImpl {
    public org.chromium.net.b_2 fallbackClient;
    public AdFormat2 request;
    public org.chromium.net.b_2 primaryClient;
    public int label;
    public final SuspendStepThree owner;
    public org.chromium.net.b_2 secondaryClient;
    public Object result;

    public StepThreeContinuation(SuspendStepThree suspendStepThree, ContinuationImpl continuation) {
        super(continuation);
        this.owner = suspendStepThree;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR with Integer.MIN_VALUE sets only the top bit, leaving the lower label bits intact.
        this.label |= Integer.MIN_VALUE;
        return this.owner.invoke(null, null, null, null, null, null, this);
    }
}
