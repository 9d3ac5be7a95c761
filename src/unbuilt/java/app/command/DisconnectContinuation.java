/*
 * Suspension state for ConnectionController.connect, keeping a ConnectCommand and a boolean across
 * suspensions plus the resume label.
 */
package app.command;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.vpn.control2.ConnectionController;

public final class DisconnectContinuation extends ContinuationImpl {
    public ConnectCommand L$0;
    public boolean Z$0;
    public Object result;
    public int label;
    public final ConnectionController this$0;

    public DisconnectContinuation(ConnectionController connectionController, ContinuationImpl completion) {
        super(completion);
        this.this$0 = connectionController;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the label's sign bit before re-entering connect with a null command argument and
        // this object.
        this.label |= 0x80000000;
        return ConnectionController.connect(this.this$0, null, this);
    }
}
