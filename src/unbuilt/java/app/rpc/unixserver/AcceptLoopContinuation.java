/*
 * Saved state for a suspended LocalRpcAcceptor.acceptLoop call: its config, logger, server socket,
 * scope, block and label. On resume it records the result and re-enters acceptLoop with null
 * arguments and itself.
 */
package app.rpc.unixserver;

import continuations.ContinuationImpl;
import logging.Logger;
import android.net.LocalServerSocket;
import app.coroutines.CoroutineScope;
import functions.BinaryFunction;

public final class AcceptLoopContinuation extends ContinuationImpl {
    public AcceptLoopConfig config;
    public Logger logger;
    public LocalServerSocket serverSocket;
    public CoroutineScope scope;
    public BinaryFunction block;
    public Object result;
    public final LocalRpcAcceptor acceptLoop;
    public int label;

    public AcceptLoopContinuation(LocalRpcAcceptor acceptLoop, ContinuationImpl continuation) {
        super(continuation);
        this.acceptLoop = acceptLoop;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // Setting the sign bit of label marks a resume, so acceptLoop reads its state from this
        // object rather than from the null arguments.
        this.label |= Integer.MIN_VALUE;
        return this.acceptLoop.acceptLoop(null, null, null, null, null, this);
    }
}
