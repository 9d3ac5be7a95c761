/*
 * Stores the result and step label of a suspended warmUpApplicationsFilter call, so each resume
 * hands them back to that method through this same object.
 */
package com.lanlevio.basevpn.vpn.internal.service;

/**
 * Holds the state for a suspended warmUpApplicationsFilter call.
 */
public final class WarmUpContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public WarmUpContinuation(BaseVpnService baseVpnService, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.service = baseVpnService;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // OR-ing in Integer.MIN_VALUE sets only the sign bit and keeps the step in the lower bits,
        // so label 1 becomes 0x80000001.
        this.label |= Integer.MIN_VALUE;
        // Resuming re-enters warmUpApplicationsFilter with this continuation.
        return this.service.warmUpApplicationsFilter(this);
    }

    public Object result;

    public int label;

    public final BaseVpnService service;
}
