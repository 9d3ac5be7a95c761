/*
 * Suspension state for ConnectionController.disconnect, keeping a DisconnectCommand across
 * suspensions along with the resume label.
 */
package app.command;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.vpn.control2.ConnectionController;

public final class EnqueueConnectContinuation extends ContinuationImpl {
    public DisconnectCommand L$0;
    public Object result;
    public int label;
    public final ConnectionController this$0;

    public EnqueueConnectContinuation(ConnectionController connectionController, ContinuationImpl completion) {
        super(completion);
        this.this$0 = connectionController;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the label's sign bit before re-entering disconnect with a null argument and this
        // object.
        this.label |= 0x80000000;
        return ConnectionController.disconnect(this.this$0, null, this);
    }
}
