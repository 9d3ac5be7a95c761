/*
 * Resume object for EnhancedPresenceReporter.stopPresence: invokeSuspend stores the result, sets
 * the sign bit of label, and hands itself back to stopPresence with a null first argument.
 */
package com.alsazo.app.vpn;

public final class TunnelCallContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    public Object result;
    public int label;
    public final EnhancedPresenceReporter this$0;

    public TunnelCallContinuation(EnhancedPresenceReporter reporter, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = reporter;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= 0x80000000;
        return this.this$0.stopPresence(null, this);
    }
}
