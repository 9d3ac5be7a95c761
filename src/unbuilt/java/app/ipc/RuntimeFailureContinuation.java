/*
 * On resume, stores the result, sets the sign bit of label and calls handleError on its owner with
 * null for the first three arguments and itself as the continuation.
 */
package app.ipc;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

/** Continuation wrapper for [IpcRuntime.handleError]. */
public final class RuntimeFailureContinuation extends ContinuationImpl {
    public final IpcRuntime owner;
    public int label;
    public Object result;
    public Exception error;

    public RuntimeFailureContinuation(IpcRuntime owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= Integer.MIN_VALUE;
        owner.handleError(null, null, null, this);
        // Whatever handleError returns is discarded; this method always reports
        // COROUTINE_SUSPENDED.
        return CoroutineSingletons.COROUTINE_SUSPENDED;
    }
}
