/*
 * Holds suspension state for PathProber.probe, including an epoch and an attempt id. On resumption
 * it stores the result, sets the sign bit of stateBits and calls owner.probe(null, null, this).
 */
package com.alsazo.app.vpn;

import probe.PathProber;

public final class SnapshotContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public PathProber collector;

    public PathSnapshot state;

    public long epoch;

    public long attemptId;
    public Object result;
    public int stateBits;
    public final PathProber owner;

    public SnapshotContinuation(PathProber socketReadyGate, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.owner = socketReadyGate;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        // Only the top bit changes here, and the lower bits of stateBits are left as they were.
        this.stateBits |= Integer.MIN_VALUE;
        return this.owner.probe(null, null, this);
    }
}
