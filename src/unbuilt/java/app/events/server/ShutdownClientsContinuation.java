/*
 * Frame for EventsSessionManager.shutdownClients that saves its loop state across suspensions: the
 * client list, two iterators, the current socket, an index, a first-pass flag and the latest
 * result.
 */
package app.events.server;

import app.sessions.EventsSessionManager;

import android.net.LocalSocket;

import coroutine.impl.ContinuationFrame;

import java.util.Iterator;
import java.util.List;

public final class ShutdownClientsContinuation extends ContinuationFrame {
    public boolean isFirstPass;
    public List clients;
    public Iterator iterator;
    public Iterator clientIterator;
    public LocalSocket socket;
    public int index;
    public Object result;
    public int resumeLabel;
    public final EventsSessionManager server;

    public ShutdownClientsContinuation(EventsSessionManager sessionManager, ContinuationFrame completion) {
        super(completion);
        this.server = sessionManager;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // With the sign bit set, shutdownClients resumes from these fields rather than starting
        // the pass again.
        this.resumeLabel |= Integer.MIN_VALUE;
        return this.server.shutdownClients(false, this);
    }
}
