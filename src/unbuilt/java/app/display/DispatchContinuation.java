/*
 * Resumption state for AdViewHolder.dispatch; target, text and mutex are slots kept alongside
 * result and label between suspensions.
 */
package app.display;

import continuations.ContinuationImpl;
import coroutines.Continuation;
import sync.Mutex2;

public final class DispatchContinuation extends ContinuationImpl {
    public DispatchTarget target;
    public String text;
    public Mutex2 mutex;
    public Object result;
    public int label;
    public final AdViewHolder owner;

    public DispatchContinuation(AdViewHolder adViewHolder, Continuation continuation) {
        super(continuation);
        this.owner = adViewHolder;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR-ing in Integer.MIN_VALUE keeps the low state bits (for example, 3 becomes
        // −2147483645) before dispatch is re-entered with null arguments and this object.
        this.label |= Integer.MIN_VALUE;
        return this.owner.dispatch(null, null, this);
    }
}
