/*
 * State holder for resuming AdEventFilter.emit with a stored result and label.
 */
package app.display;

import continuations.ContinuationImpl;
import coroutines.Continuation;

public final class EmitContinuationD extends ContinuationImpl {
    public Object result;
    public int label;
    public final AdEventFilter owner;

    public EmitContinuationD(AdEventFilter filter, Continuation continuation) {
        super(continuation);
        this.owner = filter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR-ing in the sign bit makes label negative while its state bits survive; emit is then
        // re-entered with null and itself.
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
