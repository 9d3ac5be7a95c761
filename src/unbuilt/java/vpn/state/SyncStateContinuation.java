/*
 * Resume state for a suspended VpnSessionController.periodicStateSync call on owner, holding the
 * resumed result and the label bits.
 */
package vpn.state;

import H3.ContinuationImpl;
import app.vpn.control2.VpnSessionController;

public final class SyncStateContinuation extends ContinuationImpl {
    public Object result;
    public int labelBits;
    public final VpnSessionController owner;

    public SyncStateContinuation(VpnSessionController vpnSessionController, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.owner = vpnSessionController;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // After the sign bit is set, periodicStateSync is re-entered with null for its middle
        // argument and this object as the continuation.
        this.labelBits |= Integer.MIN_VALUE;
        Object periodicStateSync = VpnSessionController.periodicStateSync(this.owner, null, this);
        return periodicStateSync;
    }
}
