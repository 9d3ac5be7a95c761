/*
 * Suspension frame for VpnStateKeeper.observeEvents: on resume it records the result, flags the
 * label and re-enters observeEvents with itself.
 */
package app.session;

import coroutines.intrinsics.CoroutineSingletons;
import coroutines.jvm.ContinuationImpl;

public final class StateGateSyncContinuation
extends ContinuationImpl {
    public int label;
    public Object result;
    public final VpnStateKeeper owner;

    public StateGateSyncContinuation(VpnStateKeeper vpnStateKeeper, ContinuationImpl continuation) {
        super(continuation);
        this.owner = vpnStateKeeper;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // high bit marks the suspended call as being resumed
        this.label |= Integer.MIN_VALUE;
        VpnStateKeeper.observeEvents(this.owner, this);
        // The return value of observeEvents is discarded, so the caller receives the
        // COROUTINE_SUSPENDED marker on every resume.
        return CoroutineSingletons.COROUTINE_SUSPENDED;
    }
}
