package ad.webview;

import ads.model.ResponseHolder;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Holds the start time and asset of a suspended loadFile call.
 */
public final class AssetSuspendContinuation extends ContinuationImpl {
    public Object suspendResult;
    public int stateLabel;
    public long startTime;
    public ResponseHolder asset;
    public final WebViewAdLoader owner;

    public AssetSuspendContinuation(WebViewAdLoader assetLoader, ContinuationImpl continuation) {
        super(continuation);
        this.owner = assetLoader;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.suspendResult = obj;
        // The sign bit marks re-entry, so loadFile resumes from the fields saved here.
        this.stateLabel |= Integer.MIN_VALUE;
        return owner.loadFile(null, null, null, this);
    }
}
