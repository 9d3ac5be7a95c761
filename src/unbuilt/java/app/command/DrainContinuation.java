/*
 * Suspension state for VpnSessionManager.requestConnection, holding only the resumed value and the
 * resume label.
 */
package app.command;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.vpn.control.VpnSessionManager;

public final class DrainContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final VpnSessionManager this$0;

    public DrainContinuation(VpnSessionManager vpnSessionManager, ContinuationImpl completion) {
        super(completion);
        this.this$0 = vpnSessionManager;
    }

    @Override
    public final Object invokeSuspend(Object result) throws CommandQueueClosedException {
        this.result = result;
        // Sets the label's sign bit, then re-enters requestConnection; its
        // CommandQueueClosedException passes straight out.
        this.label |= 0x80000000;
        return this.this$0.requestConnection(this);
    }
}
