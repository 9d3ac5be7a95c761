/*
 * Resume frame for AlwaysOnController.startCheck. On resume it stores the result, sets the highest
 * bit of label and calls startCheck with its controller and this frame.
 */
package app.vpn.alwayson;

import F3.Continuation;

import H3.ContinuationImpl;

public final class SystemStartHandlerContinuation extends ContinuationImpl {
    public Object result;
    public final AlwaysOnController controller;
    public int label;

    public SystemStartHandlerContinuation(AlwaysOnController alwaysOnController, Continuation continuation) {
        super(continuation);
        this.controller = alwaysOnController;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return AlwaysOnController.startCheck(this.controller, this);
    }
}
