/*
 * Immutable pair of a ResponseHolder asset and its f_2 metadata, both set at construction.
 */
package ad.webview;

import ads.model.ResponseHolder;
import com.google.protobuf.f_2;

public final class AssetResponse {
    public final ResponseHolder asset;
    public final f_2 metadata;

    public AssetResponse(ResponseHolder asset, f_2 metadata) {
        this.asset = asset;
        this.metadata = metadata;
    }
}
