/*
 * Completion handler for one events client session. It removes the finished job from the manager's
 * session map and logs the session id with the cause, unless the job ended normally or by
 * cancellation.
 */
package app.events.server;

import kotlinx.coroutines.Job;
import kotlin.Unit;
import logging.Logger;
import app.sessions.EventsSessionManager;

import functions.UnaryFunction;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ConcurrentHashMap;

public final class ClientSessionCompletion implements UnaryFunction {
    public final EventsSessionManager server;
    public final int sessionId;
    public final Job sessionJob;

    public ClientSessionCompletion(EventsSessionManager sessionManager, Job jobHandle,
            int sessionId) {
        this.server = sessionManager;
        this.sessionJob = jobHandle;
        this.sessionId = sessionId;
    }

    @Override
    public final Object invoke(Object p1) {
        EventsSessionManager manager = this.server;
        manager.getSessionJobs().remove(this.sessionJob);
        Throwable cause = (Throwable) p1;
        // A null cause means the job completed normally; cancellations are skipped as well, so
        // only real failures reach the log.
        if (cause != null && !(cause instanceof CancellationException)) {
            manager.getLogger().log("UnixEventsServer: client session #" + sessionId + " completed with error: " + cause);
        }
        return Unit.INSTANCE;
    }
}
