/*
 * Frame keeping the AsyncLock and latest result of ServiceHelper.drainPendingRequests between
 * suspensions, so the drain can continue after each resume.
 */
package app.events.server;

import app.locking.AsyncLock;
import app.statesync.ServiceHelper;

import coroutine.impl.ContinuationFrame;

public final class ServerSessionContinuation extends ContinuationFrame {
    public AsyncLock session;
    public Object result;
    public int resumeLabel;
    public final ServiceHelper server;

    public ServerSessionContinuation(ServiceHelper serviceHelper, ContinuationFrame continuationFrame) {
        super(continuationFrame);
        this.server = serviceHelper;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // OR-ing in Integer.MIN_VALUE flags a resumption; drainPendingRequests then restores from
        // this frame rather than starting over.
        this.resumeLabel |= Integer.MIN_VALUE;
        return this.server.drainPendingRequests(this);
    }
}
