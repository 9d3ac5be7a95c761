/*
 * Saved state for a suspended ServiceHelper.performHandshake call, keeping the socket and frame
 * writer between resumptions; invokeSuspend stores the result and calls performHandshake again
 * with itself.
 */
package app.rpc.unixserver;

import continuations.ContinuationImpl;
import android.net.LocalSocket;
import app.statesync.ServiceHelper;
import ipc.FrameChannel;

public final class ClientHandshakeContinuation extends ContinuationImpl {
    public LocalSocket socket;
    public Object result;
    public final ServiceHelper sessionManager;
    public FrameChannel writer;
    public int label;

    public ClientHandshakeContinuation(ServiceHelper sessionManager, ContinuationImpl continuation) {
        super(continuation);
        this.sessionManager = sessionManager;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // The sign bit in label tells performHandshake that this is a resume and not a first call.
        this.label |= Integer.MIN_VALUE;
        return ServiceHelper.performHandshake(this.sessionManager, null, this);
    }
}
