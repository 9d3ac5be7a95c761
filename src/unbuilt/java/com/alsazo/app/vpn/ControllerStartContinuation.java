/*
 * Continuation for VpnManager.restoreTunnel that holds that call's saved state. invokeSuspend
 * stores the resumed value in result and sets label's top bit, per the Kotlin coroutine
 * convention. It then re-enters restoreTunnel with null, false and this continuation.
 */
package com.alsazo.app.vpn;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ControllerStartContinuation extends ContinuationImpl {
    public Object L$0;
    public Object L$1;
    public long J$0;
    public int I$0;
    public boolean Z$0;
    public int label;
    public Object result;
    public final VpnManager this$0;

    public ControllerStartContinuation(VpnManager controller, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = controller;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.restoreTunnel(null, false, this);
    }
}
