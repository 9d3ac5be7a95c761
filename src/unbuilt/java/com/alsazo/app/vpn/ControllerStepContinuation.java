/*
 * Holds the suspended state of VpnManager.resolveAllowedApps as a Kotlin continuation; each resume
 * stores the result and calls that method again with this object, which carries label.
 */
package com.alsazo.app.vpn;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Resumption state for resolveAllowedApps.
 */
public final class ControllerStepContinuation extends ContinuationImpl {
    public Object L$0;
    public int label;
    public Object result;
    public final VpnManager this$0;

    public ControllerStepContinuation(VpnManager controller, ContinuationImpl continuation) {
        // The caller's continuation is resumed once resolveAllowedApps completes.
        super(continuation);
        this.this$0 = controller;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit makes resolveAllowedApps reuse this continuation.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.resolveAllowedApps(this);
    }
}
