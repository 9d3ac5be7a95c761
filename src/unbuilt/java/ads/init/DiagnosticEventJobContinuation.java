/*
 * Holds the suspended state of a diagnostic event job call. The request id and step label persist
 * between resumptions, and resuming stores the result and re-enters the job's method with this
 * same object.
 */
package ads.init;

import com.unity3d.ads.core.domain.work.DiagnosticEventJob;

public final class DiagnosticEventJobContinuation extends coroutines.Continuation {
    public String requestId;

    public int label;

    public Object result;
    public final DiagnosticEventJob job;

    public DiagnosticEventJobContinuation(DiagnosticEventJob diagnosticEventJob, coroutines.Continuation continuation) {
        super(continuation);
        this.job = diagnosticEventJob;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the top bit of label while keeping its lower bits.
        this.label |= Integer.MIN_VALUE;
        return this.job.a(this);
    }
}
