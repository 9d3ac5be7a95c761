/*
 * On resume, stores the result, sets label's sign bit and calls run on its owner with a null
 * snapshot, a 0L timeout and itself as the continuation, returning run's result. The snapshot and
 * timeoutMs fields are not set in this class.
 */
package app.ipc;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** Continuation wrapper for [ShutdownTask.run]. */
public final class RuntimeStartContinuation extends ContinuationImpl {
    public IpcRuntimeServerSnapshot snapshot;
    public long timeoutMs;
    public final ShutdownTask owner;
    public int label;
    public Object result;

    public RuntimeStartContinuation(ShutdownTask owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= Integer.MIN_VALUE;
        return owner.run(null, 0L, this);
    }
}
