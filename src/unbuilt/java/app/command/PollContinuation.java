/*
 * Suspension state for VpnSessionManager.requestConnect, keeping a CompletableCommandResult across
 * suspensions with the resume label.
 */
package app.command;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.coroutines.CompletableCommandResult;
import app.vpn.control.VpnSessionManager;

public final class PollContinuation extends ContinuationImpl {
    public CompletableCommandResult L$0;
    public Object result;
    public int label;
    public final VpnSessionManager this$0;

    public PollContinuation(VpnSessionManager vpnSessionManager, ContinuationImpl completion) {
        super(completion);
        this.this$0 = vpnSessionManager;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the label's sign bit, then re-enters requestConnect with a null first argument and
        // this object.
        this.label |= 0x80000000;
        return this.this$0.requestConnect(null, this);
    }
}
