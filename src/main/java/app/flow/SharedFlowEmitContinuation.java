/*
 * Suspension frame that lets EmitFlow.emit pause and resume. It records the resume value and the
 * state label, then calls emit again with itself.
 */
package app.flow;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SharedFlowEmitContinuation extends ContinuationImpl {
    public Object result;
    public final EmitFlow flow;
    public int label;

    public SharedFlowEmitContinuation(EmitFlow flow, Continuation completion) {
        super(completion);
        this.flow = flow;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit tells the re-entered call that this is a resumption; the lower bits still
        // select the state.
        this.label |= Integer.MIN_VALUE;
        return flow.emit(null, this);
    }
}
