/*
 * Holds the suspended state of a call to EmitFlow.emit: invokeSuspend saves the resumed result,
 * sets the sign bit of label and calls flow.emit again with a null value and this object.
 */
package app.home;

import app.flow.EmitFlow;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitContinuation2 extends ContinuationImpl {
    public Object result;
    public int label;
    public final EmitFlow flow;

    public EmitContinuation2(EmitFlow flow, Continuation completion) {
        super(completion);
        this.flow = flow;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.flow.emit(null, EmitContinuation2.this);
    }
}
