/*
 * Carries the entry, session key, result reference, config, asset, request, payload and start time
 * for WebViewAdLoader.loadAd. invokeSuspend saves its argument in suspendResult, marks stateLabel
 * and re-enters loadAd with five null arguments, leaving these fields as the only source of that
 * state.
 */
package ad.webview;

import app.display.WebViewSource;
import java.io.Serializable;
import yc.c_2;

public final class ConfigSuspendContinuation extends c_2 {
    public WebViewSource entry;
    public fd.c_2 sessionKey;
    public gd.x_2 resultRef;
    public Object config, asset, request, suspendResult;
    public Serializable payload;
    public long startTime;
    public int labelState, stateLabel;
    public final WebViewAdLoader owner;

    public ConfigSuspendContinuation(WebViewAdLoader owner, c_2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.suspendResult = obj;
        this.stateLabel |= Integer.MIN_VALUE;
        return owner.loadAd(null, null, null, null, null, this);
    }
}
