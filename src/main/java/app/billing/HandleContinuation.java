/*
 * Saved state for a suspended PlayBillingManager.ensureConnected call, with fields to keep a Mutex
 * and the manager across a suspension. invokeSuspend stores the result, sets label's sign bit to
 * mark a resumption, and re-enters ensureConnected with this frame.
 */
package app.billing;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class HandleContinuation extends ContinuationImpl {
    public kotlinx.coroutines.sync.Mutex lock;
    public PlayBillingManager manager;
    public int label;
    public Object result;
    public final PlayBillingManager owner;

    public HandleContinuation(PlayBillingManager playBillingManager, ContinuationImpl continuation) {
        super(continuation);
        this.owner = playBillingManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.ensureConnected(this);
    }
}
