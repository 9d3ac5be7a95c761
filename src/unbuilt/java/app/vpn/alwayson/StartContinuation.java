/*
 * Resume frame for AlwaysOnController.resolveReclaim. On resume it stores the result, marks
 * label's highest bit and re-enters with two null arguments and itself.
 */
package app.vpn.alwayson;

import H3.ContinuationImpl;

public final class StartContinuation extends ContinuationImpl {
    public Object result;
    public final AlwaysOnController controller;
    public int label;

    public StartContinuation(AlwaysOnController alwaysOnController, ContinuationImpl continuation) {
        super(continuation);
        this.controller = alwaysOnController;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.controller.resolveReclaim(null, null, this);
    }
}
