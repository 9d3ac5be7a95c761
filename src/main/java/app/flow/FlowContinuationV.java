/*
 * Carries the suspended state of EmitFlow.emit: once resumed, invokeSuspend stores the value,
 * flags label with MIN_VALUE and calls emit again with null and this frame.
 */
package app.flow;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.internal.IntCompanionObject;

public final class FlowContinuationV extends ContinuationImpl {
    public Object result;
    public int label;
    public final EmitFlow this$0;

    public FlowContinuationV(EmitFlow emitFlow, Continuation continuation) {
        super(continuation);
        this.this$0 = emitFlow;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= IntCompanionObject.MIN_VALUE;
        return this.this$0.emit(null, this);
    }
}
