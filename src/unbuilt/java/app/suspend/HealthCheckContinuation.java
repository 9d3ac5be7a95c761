/*
 * Holds suspended state for VpnSessionManager.performHealthPing: the epoch, the last result and
 * the resume label. invokeSuspend stores the result and calls performHealthPing again with this
 * continuation so that it resumes where it stopped.
 */
package app.suspend;

import app.vpn.control.VpnSessionManager;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class HealthCheckContinuation extends ContinuationImpl {
    public long epoch;
    public Object result;
    public int label;
    public final VpnSessionManager owner;

    public HealthCheckContinuation(VpnSessionManager owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit tells the suspend function that it is being resumed.
        this.label |= 0x80000000;
        return this.owner.performHealthPing(0, this);
    }
}
