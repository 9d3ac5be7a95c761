/*
 * Suspension frame for RpcExecutor.executeRpc: its fields hold a string, a function and an int
 * across a suspension, and on resume it records the result, flags the label and calls executeRpc
 * again with itself.
 */
package app.session;

import coroutines.jvm.ContinuationImpl;
import functions.UnaryFunction;

public final class ConnectContinuation
extends ContinuationImpl {
    public String savedString;
    public UnaryFunction context;
    public int savedInt;
    public int label;
    public Object result;
    public final RpcExecutor owner;

    public ConnectContinuation(RpcExecutor rpcExecutor, ContinuationImpl continuation) {
        super(continuation);
        this.owner = rpcExecutor;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // high bit marks the suspended call as being resumed
        this.label |= Integer.MIN_VALUE;
        // Whatever executeRpc returns is passed straight back to the caller of invokeSuspend.
        return this.owner.executeRpc(null, null, null, this);
    }
}
