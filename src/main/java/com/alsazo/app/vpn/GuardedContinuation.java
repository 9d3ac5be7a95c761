/*
 * Holds suspension state for PathProber.selectPath: on resumption it stores the incoming result,
 * sets the sign bit of stateBits and calls selectPath(false, this) on its owning prober.
 */
package com.alsazo.app.vpn;

import probe.PathProber;

public final class GuardedContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public PathProber collector;
    public PathSnapshot state;
    public int label;
    public Object result;
    public int stateBits;
    public final PathProber owner;

    public GuardedContinuation(PathProber socketReadyGate, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.owner = socketReadyGate;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        // Integer.MIN_VALUE sets only the top bit, so the lower bits of stateBits keep their
        // values.
        this.stateBits |= Integer.MIN_VALUE;
        return this.owner.selectPath(false, this);
    }
}
