/*
 * Resume frame for AdEventFilter.emit. It keeps the result delivered on resume, sets label's sign
 * bit, and passes itself back into emit to finish the interrupted call.
 */
package app.identity;

import app.display.AdEventFilter;
import continuations.ContinuationImpl;

public final class EmitContinuationI extends ContinuationImpl {
    public final AdEventFilter flow;

    public Object result;
    public int label;

    public EmitContinuationI(AdEventFilter flow, coroutines.Continuation continuation) {
        super(continuation);
        this.flow = flow;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return flow.emit(null, this);
    }
}
