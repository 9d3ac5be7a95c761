/*
 * Resumption frame for EventsSessionManager.serveClient, saving the client socket, its
 * FrameSession and the latest result across suspensions.
 */
package app.events.server;

import app.rpc.unixserver.FrameSession;
import app.sessions.EventsSessionManager;

import android.net.LocalSocket;

import coroutine.impl.ContinuationFrame;

public final class ClientEngineContinuation extends ContinuationFrame {
    public LocalSocket socket;
    public FrameSession engineHandle;
    public Object result;
    public int resumeLabel;
    public final EventsSessionManager server;

    public ClientEngineContinuation(EventsSessionManager sessionManager, ContinuationFrame continuationFrame) {
        super(continuationFrame);
        this.server = sessionManager;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit marks the serveClient call below as a resume, so it restores state
        // from this frame instead of its null arguments.
        this.resumeLabel |= Integer.MIN_VALUE;
        return this.server.serveClient(null, null, null, this);
    }
}
