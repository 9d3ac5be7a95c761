/*
 * On resume, stores the result, marks label with the sign bit and re-enters start on its owner
 * with itself as the continuation, returning what start returns. The job and index fields are not
 * set in this class.
 */
package app.ipc;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** Continuation wrapper for [IpcRuntime.start]. */
public final class RuntimeJobContinuation extends ContinuationImpl {
    public final IpcRuntime owner;
    public Object result;
    public i4.a_2 job;
    public int label;
    public int index;

    public RuntimeJobContinuation(IpcRuntime owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= Integer.MIN_VALUE;
        return owner.start(this);
    }
}
