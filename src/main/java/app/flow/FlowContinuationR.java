/*
 * Carries EmitFlow.emit's suspended state: on resumption invokeSuspend stores the incoming value,
 * ORs MIN_VALUE into label and calls emit again with null and this same frame.
 */
package app.flow;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.internal.IntCompanionObject;

public final class FlowContinuationR extends ContinuationImpl {
    public Object result;
    public int label;
    public final EmitFlow this$0;

    public FlowContinuationR(EmitFlow emitFlow, Continuation continuation) {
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
