package app.events.server;

import app.coroutines.JobHandle;
import app.lang.UnitValue;
import app.logging.AppLogger;
import app.sessions.EventsSessionManager;

import functions.UnaryFunction;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Completion handler for one client session job.
 */
public final class ClientSessionCompletion implements UnaryFunction {
    public final EventsSessionManager server;
    public final int sessionId;
    public final JobHandle sessionJob;

    public ClientSessionCompletion(EventsSessionManager sessionManager, JobHandle jobHandle,
            int sessionId) {
        this.server = sessionManager;
        this.sessionJob = jobHandle;
        this.sessionId = sessionId;
    }

    @Override
    public final Object invoke(Object p1) {
        EventsSessionManager manager = this.server;
        ((ConcurrentHashMap) manager.sessionJobs).remove(this.sessionJob);
        Throwable cause = (Throwable) p1;
        // A null cause is normal completion, and cancellation is skipped. Other failures log as
        // "client session #3 completed with error: ...".
        if (cause != null && !(cause instanceof CancellationException)) {
            ((AppLogger) manager.logger).log("UnixEventsServer: client session #" + sessionId + " completed with error: " + cause);
        }
        return UnitValue.INSTANCE;
    }
}
