/*
 * Holds RetryHost.retry's suspended state: on resumption invokeSuspend saves the value, sets
 * label's sign bit and calls retry again with this frame, null arguments and false.
 */
package app.ads;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.internal.IntCompanionObject;

public final class RetryContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final RetryHost this$0;

    public RetryContinuation(RetryHost retryHost, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = retryHost;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= IntCompanionObject.MIN_VALUE;
        return this.this$0.retry(null, null, null, false, this);
    }
}
