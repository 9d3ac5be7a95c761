/*
 * Saved state for a suspended ServerCloser.shutdown call, keeping the closing and forced flags and
 * a client job. On resume it stores the result, sets the sign bit of label and re-enters shutdown
 * with null, false and itself.
 */
package app.rpc.unixserver;

import continuations.ContinuationImpl;
import app.coroutines.ClientJob;
import coroutine.context.Continuation;

public final class StopContinuation extends ContinuationImpl {
    public boolean closing;
    public boolean forced;
    public ClientJob job;
    public Object result;
    public final ServerCloser server;
    public int label;

    public StopContinuation(ServerCloser serverClosable, Continuation continuation) {
        super(continuation);
        this.server = serverClosable;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        this.label |= Integer.MIN_VALUE;
        return this.server.shutdown(null, false, this);
    }
}
