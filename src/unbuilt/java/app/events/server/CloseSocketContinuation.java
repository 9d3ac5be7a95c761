/*
 * Resumption frame for EventsSessionManager.closeSocket, keeping the socket, a ClientJob and the
 * last result between suspensions.
 */
package app.events.server;

import app.coroutines.ClientJob;
import app.sessions.EventsSessionManager;

import android.net.LocalSocket;

import coroutine.impl.ContinuationFrame;

public final class CloseSocketContinuation extends ContinuationFrame {
    public LocalSocket socket;
    public ClientJob scope;
    public Object result;
    public int resumeLabel;
    public final EventsSessionManager server;

    public CloseSocketContinuation(EventsSessionManager sessionManager, ContinuationFrame completion) {
        super(completion);
        this.server = sessionManager;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The high bit flags a resume, telling closeSocket to restore from this frame instead of
        // its null arguments.
        this.resumeLabel |= Integer.MIN_VALUE;
        return this.server.closeSocket(null, null, this);
    }
}
