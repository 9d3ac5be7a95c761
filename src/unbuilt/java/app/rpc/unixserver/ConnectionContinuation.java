/*
 * Saved state for a suspended FrameSession.close call, keeping the client job and a Mutex. On
 * resume it stores the result, sets the sign bit of label as a resume flag and re-enters close
 * with itself.
 */
package app.rpc.unixserver;

import continuations.ContinuationImpl;
import app.coroutines.ClientJob;
import sync.Mutex;

public final class ConnectionContinuation extends ContinuationImpl {
    public ClientJob scope;
    public Object result;
    public final FrameSession handler;
    public int index;
    public Mutex mutex;
    public int label;

    public ConnectionContinuation(FrameSession frameSession, ContinuationImpl continuation) {
        super(continuation);
        this.handler = frameSession;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        this.label |= Integer.MIN_VALUE;
        return this.handler.close(null, this);
    }
}
