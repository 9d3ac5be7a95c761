/*
 * Suspension state for ServiceHelper.removeClientEntry: a socket, an AsyncLock and the resumed
 * result.
 */
package app.events.server;

import app.locking.AsyncLock;
import app.statesync.ServiceHelper;

import android.net.LocalSocket;

import coroutine.impl.ContinuationFrame;

public final class ServerStopContinuation extends ContinuationFrame {
    public LocalSocket socket;
    public AsyncLock session;
    public Object result;
    public int resumeLabel;
    public final ServiceHelper server;

    public ServerStopContinuation(ServiceHelper serviceHelper, ContinuationFrame continuationFrame) {
        super(continuationFrame);
        this.server = serviceHelper;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The flagged label tells removeClientEntry this is a resume, so it takes the socket from
        // this frame, not from the null argument.
        this.resumeLabel |= Integer.MIN_VALUE;
        return this.server.removeClientEntry(null, this);
    }
}
