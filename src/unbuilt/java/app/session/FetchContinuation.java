/*
 * Suspension frame for RpcExecutor.awaitIpcReady that keeps a string across a suspension and, when
 * resumed, records the result and re-enters awaitIpcReady with itself.
 */
package app.session;

import app.vpn.protocol.VpnException;
import coroutines.jvm.ContinuationImpl;

public final class FetchContinuation
extends ContinuationImpl {
    public String savedString;
    public int label;
    public Object result;
    public final RpcExecutor owner;

    public FetchContinuation(RpcExecutor rpcExecutor, ContinuationImpl continuation) {
        super(continuation);
        this.owner = rpcExecutor;
    }

    @Override
    public final Object invokeSuspend(Object object) throws VpnException {
        this.result = object;
        // high bit marks the suspended call as being resumed
        this.label |= Integer.MIN_VALUE;
        // A VpnException thrown by awaitIpcReady propagates out of invokeSuspend unchanged.
        return this.owner.awaitIpcReady(null, this);
    }
}
