/*
 * Keeps result and label so AdEventFilter.emit can be re-entered after a suspension.
 */
package app.display;

import continuations.ContinuationImpl;
import coroutines.Continuation;

public final class EmitContinuationB extends ContinuationImpl {
    public Object result;
    public int label;
    public final AdEventFilter owner;

    public EmitContinuationB(AdEventFilter filter, Continuation continuation) {
        super(continuation);
        this.owner = filter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit added here leaves label's lower bits unchanged, and emit then receives null
        // as its first argument.
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
