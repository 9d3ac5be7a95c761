/*
 * Suspension state for EnhancedPresenceReporter.sendHeartbeat: each resume stores the delivered
 * result, sets the sign bit of label, and calls sendHeartbeat again with null and zero arguments
 * and this continuation.
 */
package com.alsazo.app.vpn;

public final class PresenceContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final EnhancedPresenceReporter this$0;

    public PresenceContinuation(EnhancedPresenceReporter presenceClient, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.this$0 = presenceClient;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.sendHeartbeat(null, null, null, 0L, 0L, this);
    }
}
