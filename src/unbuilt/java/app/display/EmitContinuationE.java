/*
 * Carries result and label so AdEventFilter.emit can continue after suspending.
 */
package app.display;

import continuations.ContinuationImpl;
import coroutines.Continuation;

public final class EmitContinuationE extends ContinuationImpl {
    public Object result;
    public int label;
    public final AdEventFilter owner;

    public EmitContinuationE(AdEventFilter p0, Continuation p1) {
        super(p1);
        this.owner = p0;
    }

    @Override
    public final Object invokeSuspend(Object p0) {
        this.result = p0;
        // Sets the sign bit on label (for example, 1 becomes −2147483647) before handing itself
        // back to emit with a null value.
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
