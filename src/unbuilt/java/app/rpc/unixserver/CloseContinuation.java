/*
 * Saved state for a suspended VpnEngine.stop3 call, keeping its StopParams and Mutex. On resume it
 * stores the result, flags label with the sign bit and calls stop3 again with itself.
 */
package app.rpc.unixserver;

import continuations.ContinuationImpl;
import sync.Mutex;
import ipc.StopParams;

public final class CloseContinuation extends ContinuationImpl {
    public final VpnEngine engine;
    public int index;
    public StopParams params;
    public Object result;
    public Mutex mutex;
    public int label;

    public CloseContinuation(VpnEngine engine, ContinuationImpl continuation) {
        super(continuation);
        this.engine = engine;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        this.label |= Integer.MIN_VALUE;
        return this.engine.stop3(null, this);
    }
}
