/*
 * Suspension state for SingBoxTunnelService.startForSureRelay: each resume stores the delivered
 * result, sets the sign bit of label, and calls startForSureRelay again with null and zero
 * arguments and this continuation.
 */
package com.alsazo.app.vpn;

public final class StartForSureRelayContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final SingBoxTunnelService this$0;

    public StartForSureRelayContinuation(SingBoxTunnelService singBoxTunnelService, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.this$0 = singBoxTunnelService;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.startForSureRelay(null, null, 0L, this);
    }
}
