/*
 * Holds three b_2 requests for OfferwallShown.process. invokeSuspend stores its argument, sets the
 * sign bit of stateLabel and calls process with only this object, which then supplies the saved
 * requests.
 */
package ad.webview;

import org.chromium.net.b_2;
import yc.c_2;

public final class EngineSuspendContinuation extends c_2 {
    public Object suspendResult;
    public int stateLabel;
    public b_2 firstRequest, secondRequest, thirdRequest;
    public final OfferwallShown owner;

    public EngineSuspendContinuation(OfferwallShown impressionTracker, c_2 continuation) {
        super(continuation);
        this.owner = impressionTracker;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.suspendResult = obj;
        this.stateLabel |= Integer.MIN_VALUE;
        return owner.process(this);
    }
}
