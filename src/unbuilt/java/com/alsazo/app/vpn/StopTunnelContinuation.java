/*
 * Resume object for SingBoxTunnelService.stopTunnel: invokeSuspend stores the result, sets the
 * sign bit of label and calls stopTunnel with false, false, null, null and itself.
 */
package com.alsazo.app.vpn;

public final class StopTunnelContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    public int label;
    /**
     * This class never reads or writes L$0 through L$3, Z$0 or Z$1; L$3 is typed as a coroutine
     * Mutex.
     */
    public Object L$0;
    public Long L$1;
    public Long L$2;
    public kotlinx.coroutines.sync.Mutex L$3;
    public boolean Z$0;
    public boolean Z$1;
    public Object result;
    public final SingBoxTunnelService this$0;

    public StopTunnelContinuation(SingBoxTunnelService service, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.this$0 = service;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= 0x80000000;
        return this.this$0.stopTunnel(false, false, null, null, this);
    }
}
