/*
 * Resume point for AdEventFilter.emit that saves the value it is resumed with and re-enters emit.
 */
package app.display;

public final class EmitContinuation5 extends yc.c_2 {
    public Object result;
    public final AdEventFilter source;
    public int stateFlags;

    public EmitContinuation5(AdEventFilter adEventFilter, wc.c_2 continuation) {
        super(continuation);
        this.source = adEventFilter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sign bit marks this call as a resumption.
        this.stateFlags |= Integer.MIN_VALUE;
        // The item passed is null, so the resumed emit has to work from the state saved on this
        // object.
        return this.source.emit(null, this);
    }
}
