/*
 * Resume object for SingBoxTunnelService.stopEnhancedPresence: invokeSuspend stores the result,
 * sets the sign bit of label and calls stopEnhancedPresence again with false and itself.
 */
package com.alsazo.app.vpn;

public final class StopEnhancedPresenceContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    /**
     * This class never reads or writes L$0, L$1 or Z$0.
     */
    public SingBoxTunnelService L$0;
    public String L$1;
    public boolean Z$0;
    public Object result;
    public int label;
    public final SingBoxTunnelService this$0;

    public StopEnhancedPresenceContinuation(SingBoxTunnelService service, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.this$0 = service;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= 0x80000000;
        return this.this$0.stopEnhancedPresence(false, this);
    }
}
