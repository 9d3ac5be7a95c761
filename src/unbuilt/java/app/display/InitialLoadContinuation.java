/*
 * Resumption state for AdViewHolder.awaitInitialLoad, holding result and label.
 */
package app.display;

import continuations.ContinuationImpl;

public final class InitialLoadContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final AdViewHolder owner;

    public InitialLoadContinuation(AdViewHolder adViewHolder, ContinuationImpl continuation) {
        super(continuation);
        this.owner = adViewHolder;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // label gains the sign bit with its state bits kept, and then awaitInitialLoad is
        // re-entered with this object.
        this.label |= Integer.MIN_VALUE;
        return this.owner.awaitInitialLoad(this);
    }
}
