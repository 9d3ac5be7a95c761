/*
 * Resume point for IndexedCollector.emit that saves the value it is resumed with and re-enters
 * emit.
 */
package app.display;

import app.collect.IndexedCollector;

public final class EmitContinuation7 extends yc.c_2 {
    public Object result;
    public final IndexedCollector source;
    public int stateFlags;

    public EmitContinuation7(IndexedCollector indexedCollector, wc.c_2 continuation) {
        super(continuation);
        this.source = indexedCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sign bit marks this call as a resumption.
        this.stateFlags |= Integer.MIN_VALUE;
        // The item passed is null, so the resumed emit has to work from the state saved on this
        // object, not from a fresh argument.
        return this.source.emit(null, this);
    }
}
