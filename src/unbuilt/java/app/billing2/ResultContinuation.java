/*
 * Continuation frame for OptimisticInit.storeKey. On resume it records the result, sets the top
 * bit of state and calls storeKey again with the owner and this frame.
 */
package app.billing2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResultContinuation extends ContinuationImpl {
    public Object result;
    public int state;
    public final OptimisticInit owner;

    public ResultContinuation(OptimisticInit owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.state |= 0x80000000;
        return OptimisticInit.storeKey(this.owner, this);
    }
}
