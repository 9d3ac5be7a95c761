/*
 * Caches the assets of an ad response in two passes: assets marked as preload are downloaded
 * concurrently and awaited, and the rest are started in the background. cacheAssets routes every
 * download through downloadAsset. A diagnostic event records the preload outcome with its elapsed
 * time. The method returns false if any preload asset fails and true otherwise, without waiting
 * for the background downloads.
 */
package ad.webview

import ads.events.AssetRequest
import ads.model.AssetFailure
import ads.model.ResponseHolder
import assets.fetchAsset
import diagnostics.sendEvent
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import metrics.elapsedMillis
import time.SystemTime

internal class NativeAssetCache(
    private val cacheFile: CacheFile,
    private val sendDiagnosticEvent: DiagnosticEventSender
) {

    /**
     * Passes the request's url, priority and preload flag to fetchAsset, with null as the third
     * argument; cacheAssets inspects the returned values for AssetFailure.
     */
    suspend fun downloadAsset(assetRequest: AssetRequest, responseHolder: ResponseHolder) =
        cacheFile.fetchAsset(
            assetRequest.url,
            responseHolder,
            null,
            assetRequest.priority,
            preloadPolicy = assetRequest.isPreload
        )

    suspend fun cacheAssets(
        responseHolder: ResponseHolder,
        assets: List<AssetRequest>
    ): Boolean {
        // Both diagnostic durations are measured from this mark, so they cover the split and the
        // whole preload pass.
        val startTime = SystemTime.markNow()
        val preloadAssets = mutableListOf<AssetRequest>()
        val standardAssets = mutableListOf<AssetRequest>()
        for (asset in assets) {
            if (asset.isPreload) {
                preloadAssets.add(asset)
            } else {
                standardAssets.add(asset)
            }
        }
        // Cancellation is rethrown; any other error becomes the failure reason.
        val preloadResult = try {
            Result.success(
                coroutineScope {
                    preloadAssets.map { assetRequest ->
                        async {
                            downloadAsset(assetRequest, responseHolder)
                        }
                    }.awaitAll()
                }
            )
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            Result.failure(e)
        }
        // The reason is the first AssetFailure's kind name, or the exception's message or class
        // name. An empty preload list gives null, so that case counts as success.
        val preloadError = preloadResult.fold(
            { results -> results.filterIsInstance<AssetFailure>().firstOrNull()?.kind?.name },
            { error -> error.message ?: error.javaClass.simpleName }
        )
        if (preloadError != null) {
            sendDiagnosticEvent.sendEvent(
                eventName = "native_asset_cache_failure_time",
                duration = elapsedMillis(startTime),
                errorDebug = mapOf("reason_debug" to preloadError),
                responseHolder = responseHolder
            )
            return false
        }

        sendDiagnosticEvent.sendEvent(
            eventName = "native_asset_cache_success_time",
            duration = elapsedMillis(startTime),
            responseHolder = responseHolder
        )
        // Non-preload assets are fetched in the background once the preload pass succeeded.
        standardAssets.forEach { assetRequest ->
            responseHolder.scope.launch {
                downloadAsset(assetRequest, responseHolder)
            }
        }
        return true
    }

}
