/*
 * Resume point for EmitFlow.emit that keeps the value it is resumed with and calls emit again.
 */
package app.display;

import app.flow.EmitFlow;

public final class EmitContinuation11 extends yc.c_2 {
    public Object result;
    public final EmitFlow source;
    public int stateFlags;

    public EmitContinuation11(EmitFlow emitFlow, wc.c_2 continuation) {
        super(continuation);
        this.source = emitFlow;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sign bit marks this call as a resumption.
        this.stateFlags |= Integer.MIN_VALUE;
        // emit gets a null item here, so on resumption it has to rely on what this object holds.
        return this.source.emit(null, this);
    }
}
