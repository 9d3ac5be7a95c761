/*
 * Pairs an e_2 source with a ResponseHolder set later; volatile makes each setAsset write visible
 * to reads on other threads.
 */
package ad.webview;

import ads.model.ResponseHolder;
import pd.e_2;

public final class AssetHolder {
    public final e_2 source;
    public volatile ResponseHolder value;

    public AssetHolder(e_2 source) {
        this.source = source;
    }

    public final void setAsset(ResponseHolder value) {
        this.value = value;
    }
}
