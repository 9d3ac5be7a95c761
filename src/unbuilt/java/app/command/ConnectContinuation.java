/*
 * Suspension state for ConnectionController.waitForService: L$0 and L$1 keep a String and a
 * CommandResult across suspensions, and label tracks the resume point.
 */
package app.command;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.coroutines.CommandResult;
import app.vpn.control2.ConnectionController;

public final class ConnectContinuation extends ContinuationImpl {
    public String L$0;
    public CommandResult L$1;
    public Object result;
    public int label;
    public final ConnectionController this$0;

    public ConnectContinuation(ConnectionController connectionController, ContinuationImpl completion) {
        super(completion);
        this.this$0 = connectionController;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the label's sign bit, then re-enters waitForService with this object last and null
        // or 0L in the other arguments.
        this.label |= 0x80000000;
        return this.this$0.waitForService(null, 0L, null, null, this);
    }
}
