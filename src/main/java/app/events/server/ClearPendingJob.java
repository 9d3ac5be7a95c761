/*
 * Two-mode callback over a UnixEventsServer, chosen by kind. Kind 0 resets activeCount to zero and
 * returns Unit. Every other kind detaches runningJob, clearing the field and returning the job it
 * held, possibly null.
 */
package app.events.server;

import kotlinx.coroutines.Job;
import kotlin.Unit;

import functions.NullaryFunction;

public final class ClearPendingJob implements NullaryFunction {
    public final int kind;
    public final UnixEventsServer server;

    public ClearPendingJob(UnixEventsServer unixEventsServer, int kind) {
        this.kind = kind;
        this.server = unixEventsServer;
    }

    @Override
    public final Object get2() {
        switch (this.kind) {
            default:
                UnixEventsServer server = this.server;
                Job job = server.runningJob;
                server.runningJob = null;
                return job;
            case 0:
                this.server.activeCount.set(0);
                return Unit.INSTANCE;
        }
    }
}
