/*
 * Keeps a RestartOutcome, the last result and the label while TimeoutHandler.startWithTimeout is
 * suspended.
 */
package com.alsazo.app.vpn;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ServiceStepContinuation extends ContinuationImpl {
    public RestartOutcome outcome;
    public Object result;
    public final TimeoutHandler this$0;
    public int label;

    public ServiceStepContinuation(TimeoutHandler timeoutHandler, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = timeoutHandler;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Setting the sign bit marks a resumption, so startWithTimeout continues from this frame.
        return this.this$0.startWithTimeout(null, false, null, this);
    }
}
