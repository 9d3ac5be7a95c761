/*
 * Saved state for a suspended VpnEngine.start2 call, keeping its StartParams and Mutex. On resume
 * it stores the result, flags label with its sign bit and calls start2 again with itself.
 */
package app.rpc.unixserver;

import continuations.ContinuationImpl;
import sync.Mutex;
import ipc.StartParams;

public final class InitContinuation extends ContinuationImpl {
    public final VpnEngine engine;
    public int index;
    public StartParams params;
    public Object result;
    public Mutex mutex;
    public int label;

    public InitContinuation(VpnEngine engine, ContinuationImpl continuation) {
        super(continuation);
        this.engine = engine;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        this.label |= Integer.MIN_VALUE;
        return this.engine.start2(null, this);
    }
}
