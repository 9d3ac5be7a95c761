/*
 * Holds a ProcessOwner for WebViewBridge.startWebViewBridge. invokeSuspend saves its argument,
 * sets the top bit of stateLabel and calls startWebViewBridge with two null arguments and itself,
 * from which that call reads its saved state.
 */
package ad.webview;

import app.display.ProcessOwner;
import yc.c_2;

public final class WarmUpSuspendContinuation extends c_2 {
    public Object suspendResult;
    public int stateLabel;
    public ProcessOwner warmUpState;
    public final WebViewBridge owner;

    public WarmUpSuspendContinuation(WebViewBridge owner, c_2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.suspendResult = obj;
        this.stateLabel |= Integer.MIN_VALUE;
        return owner.startWebViewBridge(null, null, this);
    }
}
