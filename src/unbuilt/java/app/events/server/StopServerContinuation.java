/*
 * Resumption frame for UnixEventsServer.shutdown, holding two ClientJob references, closed and
 * stopping flags, and the latest result while shutdown is suspended.
 */
package app.events.server;

import app.coroutines.ClientJob;

import coroutine.impl.ContinuationFrame;

public final class StopServerContinuation extends ContinuationFrame {
    public boolean isClosed;
    public boolean isStopping;
    public ClientJob firstJob;
    public ClientJob secondJob;
    public int resumeLabel;
    public Object result;
    public final UnixEventsServer server;

    public StopServerContinuation(UnixEventsServer unixEventsServer, ContinuationFrame completion) {
        super(completion);
        this.server = unixEventsServer;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // A flagged label makes the static shutdown call resume from this frame instead of acting
        // on its null and false arguments.
        this.resumeLabel |= Integer.MIN_VALUE;
        return UnixEventsServer.shutdown(this.server, null, false, this);
    }
}
