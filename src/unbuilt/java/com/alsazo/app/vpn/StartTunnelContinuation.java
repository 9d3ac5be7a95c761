/*
 * Suspension state for SingBoxTunnelService.startTunnel, whose L$ and J$ fields, including a Mutex
 * and a RuntimeIdentity, keep values across suspension points. Each resume stores the result, sets
 * the sign bit of label, and calls startTunnel again with null and zero arguments.
 */
package com.alsazo.app.vpn;

public final class StartTunnelContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int label;
    public Object L$0;
    public Object L$1;
    public kotlinx.coroutines.sync.Mutex L$2;
    public RuntimeIdentity L$3;
    public long J$0;
    public Object result;
    public final SingBoxTunnelService this$0;

    public StartTunnelContinuation(SingBoxTunnelService singBoxTunnelService, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.this$0 = singBoxTunnelService;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.startTunnel(null, 0L, this);
    }
}
