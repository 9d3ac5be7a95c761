/*
 * Resumption frame for ServiceHelper.snapshotClients, saving an AsyncLock and the latest result
 * across suspensions.
 */
package app.events.server;

import app.locking.AsyncLock;
import app.statesync.ServiceHelper;

import coroutine.impl.ContinuationFrame;

public final class ServerDrainContinuation extends ContinuationFrame {
    public AsyncLock session;
    public Object result;
    public int resumeLabel;
    public final ServiceHelper server;

    public ServerDrainContinuation(ServiceHelper serviceHelper, ContinuationFrame continuationFrame) {
        super(continuationFrame);
        this.server = serviceHelper;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The set sign bit lets snapshotClients tell a resume from a fresh call, which here takes
        // no other arguments.
        this.resumeLabel |= Integer.MIN_VALUE;
        return this.server.snapshotClients(this);
    }
}
