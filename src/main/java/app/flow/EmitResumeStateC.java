/*
 * Keeps the resume state of EmitFlow.emit and calls emit again with itself as the continuation
 * each time the coroutine resumes.
 */
package app.flow;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitResumeStateC extends ContinuationImpl {
    public Object result;
    public int label;
    public final EmitFlow emitFlow;

    public EmitResumeStateC(EmitFlow emitFlow, Continuation continuation) {
        super(continuation);
        this.emitFlow = emitFlow;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR with Integer.MIN_VALUE sets only the sign bit, so label 2 becomes -2147483646.
        this.label |= Integer.MIN_VALUE;
        return this.emitFlow.emit(null, this);
    }
}
