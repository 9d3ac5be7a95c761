/*
 * Suspension frame for EmitFlow.emit. It saves the value it is resumed with and its state label,
 * and on resume re-enters emit with itself as the continuation.
 */
package app.flow;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ChannelEmitContinuation extends ContinuationImpl {
    public Object result;
    public final EmitFlow flow;
    public int label;

    public ChannelEmitContinuation(EmitFlow flow, Continuation completion) {
        super(completion);
        this.flow = flow;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit flags a resumption; the remaining bits still hold the state.
        this.label |= Integer.MIN_VALUE;
        return flow.emit(null, this);
    }
}
