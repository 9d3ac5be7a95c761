/*
 * Carries a suspended EmitFlow.emit call across a suspension point: invokeSuspend saves the
 * incoming result in value, marks state, and re-enters emit with a null item and this same
 * continuation.
 */
package app.home;

import app.flow.EmitFlow;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitContinuation extends ContinuationImpl {
    public Object value;
    public int state;
    public final EmitFlow flow;

    public EmitContinuation(EmitFlow flow, Continuation continuation) {
        super(continuation);
        this.flow = flow;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.value = result;
        // Flags the continuation as resumed before re-entering the suspend function.
        this.state |= Integer.MIN_VALUE;
        return this.flow.emit(null, this);
    }
}
