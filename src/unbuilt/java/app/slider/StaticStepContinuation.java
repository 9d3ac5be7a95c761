/*
 * Continuation for the static SliderController.stepFrom that stores the controller it must be
 * resumed against.
 */
package app.slider;

import H3.ContinuationImpl;

public final class StaticStepContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final SliderController owner;

    public StaticStepContinuation(SliderController owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // sign bit marks the call as a resumption
        this.label |= Integer.MIN_VALUE;
        // Because stepFrom is static, owner is passed as an explicit first argument instead of
        // being the receiver.
        return SliderController.stepFrom(this.owner, null, 0.0f, 0.0f, null, this);
    }
}
