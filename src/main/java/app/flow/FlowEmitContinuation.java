/*
 * Resume frame used by EmitFlow.emit. It keeps the resume value and the state label, and re-enters
 * emit with itself when it continues.
 */
package app.flow;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FlowEmitContinuation extends ContinuationImpl {
    public Object result;
    public final EmitFlow flow;
    public int label;

    public FlowEmitContinuation(EmitFlow flow, Continuation completion) {
        super(completion);
        this.flow = flow;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // The emitted value argument is null on re-entry; only this frame's fields carry state
        // across the suspension.
        return flow.emit(null, this);
    }
}
