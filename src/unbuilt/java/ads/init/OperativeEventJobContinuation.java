/*
 * Stores the suspended state of an operative event job call, including a start time and the step
 * label. Resuming records the result, sets the label's top bit and calls the job again with this
 * object.
 */
package ads.init;

import com.unity3d.ads.core.domain.work.OperativeEventJob;

public final class OperativeEventJobContinuation extends coroutines.Continuation {
    public final OperativeEventJob job;
    public long startTime;

    public int label;

    public Object result;

    public OperativeEventJobContinuation(OperativeEventJob operativeEventJob, coroutines.Continuation continuation) {
        super(continuation);
        this.job = operativeEventJob;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.job.a(this);
    }
}
