/*
 * Keeps the suspended state of VpnStopper.stopVpn between resumptions and re-enters that method
 * when resumed, with fields for the request, mutex, a flag, two ints and the resume value.
 */
package com.lanlevio.basevpn.vpn.internal.service;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlinx.coroutines.sync.Mutex;

/**
 * Continuation state of the suspending {@link VpnStopper#stopVpn} call.
 */
public final class StopCoordinatorContinuation extends ContinuationImpl {
    public StopRequest request;
    public Mutex mutex;
    public boolean savedFlag;
    public int savedInt0;
    public int savedInt1;
    public Object result;
    public int label;
    public final VpnStopper stopCoordinator;

    public StopCoordinatorContinuation(VpnStopper stopCoordinator, Continuation continuation) {
        super(continuation);
        this.stopCoordinator = stopCoordinator;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit of label while keeping the saved state number in the low bits, then
        // re-enters stopVpn with this object as its continuation.
        this.label = label | Integer.MIN_VALUE;
        return this.stopCoordinator.stopVpn(null, false, this);
    }
}
