/*
 * Saved state for a suspended RpcSession.readLoop call, keeping the FrameChannel. On resume it
 * stores the result, sets the sign bit of label and re-enters readLoop with a null argument and
 * itself.
 */
package app.rpc.unixserver;

import continuations.ContinuationImpl;
import app.rpc.RpcSession;
import ipc.FrameChannel;

public final class DelegatingContinuation extends ContinuationImpl {
    public FrameChannel channel;
    public Object result;
    public final RpcSession session;
    public int label;

    public DelegatingContinuation(RpcSession socketLike, ContinuationImpl continuation) {
        super(continuation);
        this.session = socketLike;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        this.label |= Integer.MIN_VALUE;
        return this.session.readLoop(null, this);
    }
}
