/*
 * Resume state for a suspended VpnSessionController.immediateStateSync call on owner; it keeps
 * only the resumed result and the label bits.
 */
package vpn.state;

import H3.ContinuationImpl;
import app.vpn.control2.VpnSessionController;

public final class ResolveContinuation extends ContinuationImpl {
    public Object result;
    public int labelBits;
    public final VpnSessionController owner;

    public ResolveContinuation(VpnSessionController vpnSessionController, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.owner = vpnSessionController;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit, leaving the lower bits intact, and re-enters immediateStateSync with
        // this object.
        this.labelBits |= Integer.MIN_VALUE;
        Object immediateStateSync = VpnSessionController.immediateStateSync(this.owner, this);
        return immediateStateSync;
    }
}
