/*
 * Carries the suspended state of a universal request job call: the current job, the request id and
 * the step label. Resuming stores the result, sets the label's top bit and calls the job class's
 * static b with the job and this continuation.
 */
package ads.init;

import com.unity3d.ads.core.domain.work.UniversalRequestJob;

public final class UniversalRequestJobContinuation extends coroutines.Continuation {
    public UniversalRequestJob currentJob;
    public final UniversalRequestJob job;

    public int label;
    public String requestId;

    public Object result;

    public UniversalRequestJobContinuation(UniversalRequestJob universalRequestJob, coroutines.Continuation continuation) {
        super(continuation);
        this.job = universalRequestJob;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return UniversalRequestJob.b(this.job, this);
    }
}
