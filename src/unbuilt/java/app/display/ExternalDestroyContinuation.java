/*
 * Resumption state for DisplayRecovery.onExternalDestroy, holding result and label.
 */
package app.display;

import continuations.ContinuationImpl;

public final class ExternalDestroyContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final DisplayRecovery owner;

    public ExternalDestroyContinuation(DisplayRecovery displayRecovery, ContinuationImpl continuation) {
        super(continuation);
        this.owner = displayRecovery;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Adds the sign bit to label (for example, 5 becomes −2147483643), then re-enters
        // onExternalDestroy with false and itself.
        this.label |= Integer.MIN_VALUE;
        return this.owner.onExternalDestroy(false, this);
    }
}
