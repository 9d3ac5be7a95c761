/*
 * Resume state for SuspendStepOne: on resumption it records the result, sets the label's sign bit
 * and calls owner.invoke with itself.
 */
package app.ads;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StepOneContinuation extends ContinuationImpl {
    public int label;
    public final SuspendStepOne owner;
    public Object result;

    public StepOneContinuation(SuspendStepOne suspendStepOne, ContinuationImpl continuation) {
        super(continuation);
        this.owner = suspendStepOne;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The high bit flags a resumption; the lower bits of the label stay as they were.
        this.label |= Integer.MIN_VALUE;
        return this.owner.invoke(this);
    }
}
