/*
 * Resume frame for EmitFlow.emit. It keeps the value delivered on resume and the state label, and
 * calls emit again with itself as the continuation.
 */
package app.flow;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendEmitContinuation extends ContinuationImpl {
    public Object result;
    public final EmitFlow flow;
    public int label;

    public SuspendEmitContinuation(EmitFlow flow, Continuation completion) {
        super(completion);
        this.flow = flow;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // OR-ing in the sign bit marks a resumption; the state index stays in the lower bits.
        this.label |= Integer.MIN_VALUE;
        return flow.emit(null, this);
    }
}
