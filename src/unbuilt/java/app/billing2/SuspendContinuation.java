/*
 * Continuation frame for OptimisticInit.armTimer. It carries index and name fields alongside the
 * result. On resume it sets the top bit of state and re-enters armTimer on the owner with this
 * frame.
 */
package app.billing2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendContinuation extends ContinuationImpl {
    public int index;
    public String name;
    public Object result;
    public int state;
    public final OptimisticInit owner;

    public SuspendContinuation(OptimisticInit owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.state |= 0x80000000;
        return this.owner.armTimer(this);
    }
}
