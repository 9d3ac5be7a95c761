/*
 * Continuation for VpnManager.stopTunnel that holds that call's saved state. invokeSuspend stores
 * the resumed value in result and sets label's top bit, per the Kotlin coroutine convention. It
 * then re-enters stopTunnel with false, null and itself.
 */
package com.alsazo.app.vpn;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ControllerStopContinuation extends ContinuationImpl {
    public boolean Z$0;
    public Object L$0;
    public long J$0;
    public long J$1;
    public int label;
    public Object result;
    public final VpnManager this$0;

    public ControllerStopContinuation(VpnManager controller, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = controller;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.stopTunnel(false, null, this);
    }
}
