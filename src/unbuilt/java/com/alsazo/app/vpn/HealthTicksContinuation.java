/*
 * Continuation for SingBoxTunnelService.healthTicks that holds that call's saved state.
 * invokeSuspend stores the resumed value in result and sets label's top bit, per the Kotlin
 * coroutine convention. It then re-enters healthTicks with null, 0 and this continuation.
 */
package com.alsazo.app.vpn;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class HealthTicksContinuation extends ContinuationImpl {
    public Object L$0;
    public Object L$1;
    public Object L$2;
    public Object L$3;
    public long J$0;
    public int label;
    public Object result;
    public final SingBoxTunnelService this$0;

    public HealthTicksContinuation(SingBoxTunnelService tunnelService, Continuation continuation) {
        super(continuation);
        this.this$0 = tunnelService;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.healthTicks(null, null, 0L, null, this);
    }
}
