/*
 * Continuation object carrying result and label for AdEventFilter.emit.
 */
package app.display;

import continuations.ContinuationImpl;
import coroutines.Continuation;

public final class EmitContinuationC extends ContinuationImpl {
    public Object result;
    public int label;
    public final AdEventFilter owner;

    public EmitContinuationC(AdEventFilter p0, Continuation p1) {
        super(p1);
        this.owner = p0;
    }

    @Override
    public final Object invokeSuspend(Object p0) {
        this.result = p0;
        // Marks label with Integer.MIN_VALUE (for example, 2 becomes −2147483646) and calls emit
        // again with null and this continuation.
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
