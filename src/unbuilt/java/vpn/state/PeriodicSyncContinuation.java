/*
 * Holds the resume state for a suspended VpnSessionController.scheduleSync call, with fields for a
 * deadline, a reason, a change flag and a time.
 */
package vpn.state;

import H3.ContinuationImpl;
import app.vpn.control2.VpnSessionController;

public final class PeriodicSyncContinuation extends ContinuationImpl {
    public long deadlineMs;
    public String reason;
    public boolean hasChanged;
    public Object result;
    public int labelBits;
    public final VpnSessionController owner;
    public long nowMs;
    public PeriodicSyncContinuation(VpnSessionController vpnSessionController, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.owner = vpnSessionController;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets only the sign bit before re-entering scheduleSync with this object as its
        // continuation.
        this.labelBits |= Integer.MIN_VALUE;
        Object scheduleSync = this.owner.scheduleSync(0L, null, false, this);
        return scheduleSync;
    }
}
