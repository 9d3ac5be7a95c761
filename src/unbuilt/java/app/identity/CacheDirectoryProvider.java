/*
 * Zero-argument factory that asks its owner for a cache directory by name, choosing the name from
 * the index fixed at construction.
 */
package app.identity;

import functions.Factory;

public final class CacheDirectoryProvider implements Factory {

    public final int index;

    public final CacheDirectoryProvider2 owner;

    public CacheDirectoryProvider(CacheDirectoryProvider2 owner, int i) {
        this.index = i;
        this.owner = owner;
    }


    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                return this.owner.cacheDirectory("UnityAdsCache");
            // Any index other than 0, including negative values, selects the webview_cache
            // directory.
            default:
                return this.owner.cacheDirectory("webview_cache");
        }
    }
}
