/*
 * Keeps the suspended state of EmitFlow.emit between suspension and resumption. value holds the
 * result delivered on resume, state holds the resume flag, and invokeSuspend calls emit again with
 * a null item and this continuation.
 */
package app.home;

import app.flow.EmitFlow;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CollectContinuation extends ContinuationImpl {
    public Object value;
    public int state;
    public final EmitFlow flow;

    public CollectContinuation(EmitFlow flow, Continuation continuation) {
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
