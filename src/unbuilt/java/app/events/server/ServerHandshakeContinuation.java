/*
 * Holds the state of ServiceHelper.putClientEntry while it is suspended: the client socket, its
 * FrameSession handle, an AsyncLock and the resumed result.
 */
package app.events.server;

import app.locking.AsyncLock;
import app.rpc.unixserver.FrameSession;
import app.statesync.ServiceHelper;

import android.net.LocalSocket;

import coroutine.impl.ContinuationFrame;

public final class ServerHandshakeContinuation extends ContinuationFrame {
    public LocalSocket socket;
    public FrameSession handle;
    public AsyncLock session;
    public Object result;
    public int resumeLabel;
    public final ServiceHelper server;

    public ServerHandshakeContinuation(ServiceHelper serviceHelper, ContinuationFrame continuationFrame) {
        super(continuationFrame);
        this.server = serviceHelper;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the high bit marks a resume, so putClientEntry restores socket and handle from
        // here rather than from the null arguments.
        this.resumeLabel |= Integer.MIN_VALUE;
        return this.server.putClientEntry(null, null, this);
    }
}
