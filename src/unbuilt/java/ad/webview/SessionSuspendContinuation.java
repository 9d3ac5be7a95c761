/*
 * Holds three RequestPart values and an SdkRequest for UniversalRequestSource.process.
 * invokeSuspend stores its argument, sets the top bit of stateLabel and calls process with a null
 * argument and itself, so process takes its inputs from these fields.
 */
package ad.webview;

import ads.events.RequestPart;
import ads.events.SdkRequest;
import yc.c_2;

public final class SessionSuspendContinuation extends c_2 {
    public Object suspendResult;
    public int stateLabel;
    public RequestPart firstRequest, secondRequest, thirdRequest;
    public SdkRequest sessionState;
    public final UniversalRequestSource owner;

    public SessionSuspendContinuation(UniversalRequestSource owner, c_2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.suspendResult = obj;
        this.stateLabel |= Integer.MIN_VALUE;
        return owner.process(null, this);
    }
}
