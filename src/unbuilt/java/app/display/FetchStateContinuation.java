/*
 * Keeps result and label so AdViewHolder.fetchState can be resumed.
 */
package app.display;

import continuations.ContinuationImpl;

public final class FetchStateContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final AdViewHolder owner;

    public FetchStateContinuation(AdViewHolder adViewHolder, ContinuationImpl continuation) {
        super(continuation);
        this.owner = adViewHolder;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Resumes through the static fetchState, passing the owner and itself after setting
        // label's sign bit.
        this.label |= Integer.MIN_VALUE;
        return AdViewHolder.fetchState(this.owner, this);
    }
}
