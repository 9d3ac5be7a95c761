/*
 * Holds result and label for resuming BannerState.awaitReady.
 */
package app.display;

import continuations.ContinuationImpl;

public final class AwaitReadyContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final BannerState owner;

    public AwaitReadyContinuation(BannerState state, ContinuationImpl continuation) {
        super(continuation);
        this.owner = state;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit while keeping the state bits (for example, label 1 becomes
        // −2147483647), then re-enters awaitReady with itself.
        this.label |= Integer.MIN_VALUE;
        return this.owner.awaitReady(this);
    }
}
