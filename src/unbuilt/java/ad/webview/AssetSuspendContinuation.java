/*
 * Keeps a start time and an asset for WebViewAdLoader.loadFile. invokeSuspend saves its argument,
 * sets the top bit of stateLabel and re-enters loadFile with three null arguments and itself, so
 * loadFile reads its saved state from here.
 */
package ad.webview;

import ads.model.ResponseHolder;
import yc.c_2;

public final class AssetSuspendContinuation extends c_2 {
    public Object suspendResult;
    public int stateLabel;
    public long startTime;
    public ResponseHolder asset;
    public final WebViewAdLoader owner;

    public AssetSuspendContinuation(WebViewAdLoader assetLoader, c_2 continuation) {
        super(continuation);
        this.owner = assetLoader;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.suspendResult = obj;
        this.stateLabel |= Integer.MIN_VALUE;
        return owner.loadFile(null, null, null, this);
    }
}
