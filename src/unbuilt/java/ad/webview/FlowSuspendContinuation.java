/*
 * Holds two ServiceHelper values for FlowProcessor.process. invokeSuspend saves its argument, sets
 * the top bit of stateLabel and calls process with this object, from which the saved values are
 * read back.
 */
package ad.webview;

import app.support.ServiceHelper;
import yc.c_2;

public final class FlowSuspendContinuation extends c_2 {
    public Object suspendResult;
    public int stateLabel;
    public ServiceHelper firstFlow, secondFlow;
    public final FlowProcessor owner;

    public FlowSuspendContinuation(FlowProcessor flowManager, c_2 continuation) {
        super(continuation);
        this.owner = flowManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.suspendResult = obj;
        this.stateLabel |= Integer.MIN_VALUE;
        return owner.process(this);
    }
}
