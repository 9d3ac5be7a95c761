/*
 * Keeps the adapter, auth lambda, mutex, flag, timestamp and one saved value for
 * OfferwallContinuation.runProbe across its suspension points.
 */
package com.alsazo.app.vpn;

import app.ads.LambdaAdapter;
import app.flow.AuthSuspendLambda;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ProbeContinuation extends ContinuationImpl {
    public LambdaAdapter adapter;
    public AuthSuspendLambda authLambda;
    public kotlinx.coroutines.sync.Mutex mutex;
    public boolean flag;
    public long timestamp;
    public Object result;
    /**
     * The instance whose runProbe is re-entered when this frame resumes.
     */
    public final OfferwallContinuation this$0;
    public Object savedValue;
    public int label;

    public ProbeContinuation(OfferwallContinuation offerwallContinuation, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = offerwallContinuation;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marking label with the sign bit tells runProbe to continue from the stored fields.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.runProbe(0L, false, null, null, this);
    }
}
