/*
 * Continuation for SingBoxTunnelService.fetchCurrentEnhancedConfig that holds that call's saved
 * state. invokeSuspend stores the resumed value in result, sets label's top bit and re-enters the
 * method with null and this continuation.
 */
package com.alsazo.app.vpn;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FetchConfigContinuation extends ContinuationImpl {
    public Object L$0;
    public Object L$1;
    public Object L$2;
    public Object result;
    public int label;
    public final SingBoxTunnelService this$0;

    public FetchConfigContinuation(SingBoxTunnelService tunnelService, Continuation continuation) {
        super(continuation);
        this.this$0 = tunnelService;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.fetchCurrentEnhancedConfig(null, this);
    }
}
