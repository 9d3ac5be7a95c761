/*
 * Keeps a handler, a timestamp, a closer and an identity across suspension for
 * TimeoutDeadlineKt.awaitDeadline, which runs on the stored TimeoutHandler.
 */
package com.alsazo.app.vpn;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ServiceStartContinuation extends ContinuationImpl {
    public TimeoutHandler handler;
    public long timestamp;
    public TunnelCloser closer;
    public RuntimeIdentity identity;
    public Object result;
    public final TimeoutHandler this$0;
    public int label;

    public ServiceStartContinuation(TimeoutHandler timeoutHandler, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = timeoutHandler;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // The sign bit on label marks resumption, so awaitDeadline restores its state from this
        // frame.
        return TimeoutDeadlineKt.awaitDeadline(this.this$0, null, null, null, this);
    }
}
