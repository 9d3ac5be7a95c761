/*
 * Resume frame for VpnSessionManager.startVpn. On resume it stores the result, sets the highest
 * bit of label and calls startVpn with null, false, null and this frame. The saved fields keep
 * values across the suspension point.
 */
package app.vpn.alwayson;

import F3.Continuation;

import H3.ContinuationImpl;

import app.vpn.control.VpnSessionManager;

public final class StartHandlerContinuation extends ContinuationImpl {
    public Object result;
    public final VpnSessionManager manager;
    public int label;
    public f3.a_2 savedState;
    public h3.g_2 savedOptions;
    public h3.a_2 savedValue;
    public boolean savedFlag;

    public StartHandlerContinuation(VpnSessionManager vpnSessionManager, Continuation continuation) {
        super(continuation);
        this.manager = vpnSessionManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.manager.startVpn(null, false, null, this);
    }
}
