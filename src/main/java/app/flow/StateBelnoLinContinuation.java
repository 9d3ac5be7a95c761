/*
 * Suspension frame for AuthManager.fetchCount. It carries the resume result, the state label and
 * an IntRef across a suspension, and re-enters that method with itself.
 */
package app.flow;

import kotlin.jvm.internal.Ref.IntRef;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StateBelnoLinContinuation extends ContinuationImpl {
    /**
     * Mutable int holder kept on the frame so its value outlives the suspension point.
     */
    public IntRef collector;
    public Object result;
    public final AuthManager owner;
    public int label;

    public StateBelnoLinContinuation(AuthManager owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return owner.fetchCount(this);
    }
}
