/*
 * Saved state for EventsSessionManager.handleNamedClient while it is suspended: the socket, the
 * client name and the latest result.
 */
package app.events.server;

import app.sessions.EventsSessionManager;

import android.net.LocalSocket;

import coroutine.impl.ContinuationFrame;

public final class NamedClientContinuation extends ContinuationFrame {
    public LocalSocket socket;
    public String name;
    public Object result;
    public int resumeLabel;
    public final EventsSessionManager server;

    public NamedClientContinuation(EventsSessionManager sessionManager, ContinuationFrame continuationFrame) {
        super(continuationFrame);
        this.server = sessionManager;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.resumeLabel |= Integer.MIN_VALUE;
        // Re-enters the static handler with nulls; the flagged resumeLabel makes it read socket
        // and name from this frame.
        return EventsSessionManager.handleNamedClient(this.server, null, null, this);
    }
}
