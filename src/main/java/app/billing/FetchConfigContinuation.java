/*
 * Saved state for a suspended PlayBillingManager.fetchBillingConfig call. invokeSuspend stores the
 * resume result, sets label's sign bit to mark a resumption, and calls fetchBillingConfig again
 * with this frame.
 */
package app.billing;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FetchConfigContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final PlayBillingManager owner;

    public FetchConfigContinuation(PlayBillingManager manager, ContinuationImpl continuation) {
        super(continuation);
        this.owner = manager;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= Integer.MIN_VALUE;
        return owner.fetchBillingConfig(this);
    }
}
