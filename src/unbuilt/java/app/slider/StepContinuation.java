/*
 * Continuation for SliderController.step that keeps a callback field alongside the result and
 * label across a suspension.
 */
package app.slider;

import H3.ContinuationImpl;

import O3.c_2;

public final class StepContinuation extends ContinuationImpl {
    public c_2 callback;
    public Object result;
    public int label;
    public final SliderController owner;

    public StepContinuation(SliderController owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // sign bit marks the call as a resumption
        this.label |= Integer.MIN_VALUE;
        // Resumes through the instance method step on owner, passing this continuation and null or
        // zero for the rest.
        return this.owner.step(null, 0.0f, null, this);
    }
}
