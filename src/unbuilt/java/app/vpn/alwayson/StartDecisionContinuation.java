/*
 * Resume frame for AlwaysOnController.refreshSnapshot. On resume it stores the result, sets the
 * highest bit of label and calls refreshSnapshot again with this frame.
 */
package app.vpn.alwayson;

import H3.ContinuationImpl;

public final class StartDecisionContinuation extends ContinuationImpl {
    public Object result;
    public final AlwaysOnController controller;
    public int label;
    public h3.a_2 savedValue;

    public StartDecisionContinuation(AlwaysOnController alwaysOnController, ContinuationImpl continuation) {
        super(continuation);
        this.controller = alwaysOnController;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.controller.refreshSnapshot(this);
    }
}
