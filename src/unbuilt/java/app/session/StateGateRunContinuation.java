/*
 * Suspension frame for VpnStateKeeper.refreshState: on resume it records the result, flags the
 * label as resuming and re-enters refreshState with itself, returning whatever refreshState
 * returns.
 */
package app.session;

import coroutines.jvm.ContinuationImpl;

public final class StateGateRunContinuation
extends ContinuationImpl {
    public int label;
    public Object result;
    public final VpnStateKeeper owner;

    public StateGateRunContinuation(VpnStateKeeper vpnStateKeeper, ContinuationImpl continuation) {
        super(continuation);
        this.owner = vpnStateKeeper;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // high bit marks the suspended call as being resumed
        this.label |= Integer.MIN_VALUE;
        return this.owner.refreshState(this);
    }
}
