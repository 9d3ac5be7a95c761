/*
 * Holds the three collaborators an asset loader needs: an IO dispatcher, a LocalStorage kept as
 * httpClientProvider, and a GetCachedAsset. Each is rejected in the constructor if null and then
 * kept in a final field, so the holder never changes after construction.
 */
package ad.webview;

import gd.Intrinsics;
import qd.DefaultDispatcher;

/** Финальный класс-контейнер зависимостей. */
public final class AssetLoaderDependencies {

    public final DefaultDispatcher ioDispatcher;

    public final LocalStorage httpClientProvider;

    public final GetCachedAsset getCachedAsset;

    public AssetLoaderDependencies(
            DefaultDispatcher ioDispatcher, LocalStorage httpClientProvider, GetCachedAsset getCachedAsset) {

        Intrinsics.checkNotNullParameter(ioDispatcher, "ioDispatcher");

        Intrinsics.checkNotNullParameter(
                httpClientProvider, "httpClientProvider");

        Intrinsics.checkNotNullParameter(
                getCachedAsset, "getCachedAsset");

        this.ioDispatcher = ioDispatcher;
        this.httpClientProvider = httpClientProvider;
        this.getCachedAsset = getCachedAsset;
    }
}
