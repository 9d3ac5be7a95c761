/*
 * Holds result and label so IndexedCollector.emit can be resumed after it suspends.
 */
package app.display;

import app.collect.IndexedCollector;
import continuations.ContinuationImpl;
import coroutines.Continuation;

public final class EmitContinuationSourceE extends ContinuationImpl {
    public Object result;
    public int label;
    public final IndexedCollector owner;

    public EmitContinuationSourceE(IndexedCollector p0, Continuation p1) {
        super(p1);
        this.owner = p0;
    }

    @Override
    public final Object invokeSuspend(Object p0) {
        this.result = p0;
        // Integer.MIN_VALUE is OR-ed into label, leaving its state bits intact, before emit runs
        // again with a null value and this continuation.
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
