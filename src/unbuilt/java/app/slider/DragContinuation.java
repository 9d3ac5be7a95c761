/*
 * Continuation for SliderController.drag that keeps the owner, so a resumption calls back into the
 * same controller.
 */
package app.slider;

import H3.ContinuationImpl;

public final class DragContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final SliderController owner;

    public DragContinuation(SliderController owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // sign bit marks the call as a resumption
        this.label |= Integer.MIN_VALUE;
        // Resumes by re-entering drag on owner with this continuation, passing null or zero for
        // the other arguments.
        return this.owner.drag(null, 0.0f, null, this);
    }
}
