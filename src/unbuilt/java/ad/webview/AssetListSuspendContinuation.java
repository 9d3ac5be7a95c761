/*
 * Keeps an asset, an asset list and a start time for NativeAssetCache.cacheAssets. invokeSuspend
 * stores its argument and calls cacheAssets again with null inputs and itself, so that call must
 * recover its state from these fields.
 */
package ad.webview;

import ads.model.ResponseHolder;
import java.util.List;
import yc.c_2;

public final class AssetListSuspendContinuation extends c_2 {
    public Object suspendResult;
    public int stateLabel;
    public ResponseHolder asset;
    public List assetList;
    public long startTime;
    public final NativeAssetCache owner;

    public AssetListSuspendContinuation(NativeAssetCache cacheManager, c_2 continuation) {
        super(continuation);
        this.owner = cacheManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.suspendResult = obj;
        // OR with Integer.MIN_VALUE sets only bit 31, so the lower bits of the label keep their
        // value.
        this.stateLabel |= Integer.MIN_VALUE;
        return owner.cacheAssets(null, null, this);
    }
}
