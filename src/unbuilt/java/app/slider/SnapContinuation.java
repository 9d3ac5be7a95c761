/*
 * Continuation for SliderAnimations.snap that holds the start value, target, state and holder
 * between suspensions.
 */
package app.slider;

import F3.d_2;

import H3.ContinuationImpl;

import P3.s_2;

import l.n_2;

public final class SnapContinuation extends ContinuationImpl {
    public float startValue;
    public float target;
    public n_2 state;
    public s_2 holder;
    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // sign bit marks the call as a resumption
        this.label |= Integer.MIN_VALUE;
        // A resumption re-enters snap with this continuation, passing the remaining arguments as
        // null or zero.
        return SliderAnimations.snap(null, 0.0f, 0.0f, null, null, null, this);
    }

    public SnapContinuation(d_2 completion) {
        super(completion);
    }
}
