/*
 * Suspension state for the static VpnSessionManager.processCommands, keeping a
 * VpnSessionController and a second value across suspensions with the resume label.
 */
package app.command;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.vpn.control.VpnSessionManager;
import app.vpn.control2.VpnSessionController;

public final class ExecuteContinuation extends ContinuationImpl {
    public VpnSessionController L$0;
    public c4.c_2 L$1;
    public Object result;
    public int label;
    public final VpnSessionManager this$0;

    public ExecuteContinuation(VpnSessionManager vpnSessionManager, ContinuationImpl completion) {
        super(completion);
        this.this$0 = vpnSessionManager;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the label's sign bit, then re-enters processCommands with the owning manager and
        // this object.
        this.label |= 0x80000000;
        return VpnSessionManager.processCommands(this.this$0, this);
    }
}
