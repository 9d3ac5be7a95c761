package ad.webview

import ads.events.AssetRequest
import ads.model.ResponseHolder
import java.util.concurrent.CancellationException

/**
 * Suspend body that runs [NativeAssetCache.downloadAsset].
 *
 * Variant 0 ignores failures and returns [Unit]; any other variant returns
 * the result of the download.
 */
@Suppress("ktlint:standard:filename")
class AdLoadSuspendLambda(
    private val variant: Int,
    private val loader: NativeAssetCache,
    private val request: AssetRequest,
    private val adRequest: ResponseHolder,
) {
    suspend fun invokeSuspend(): Any? =
        if (variant == 0) {
            try {
                loader.downloadAsset(request, adRequest)
            } catch (ce: CancellationException) {
                // Variant 0 still lets cancellation propagate, while every other error is dropped
                // and Unit is returned.
                throw ce
            } catch (e: Throwable) {
                // failures are ignored
            }
            Unit
        } else {
            // Any other variant lets download errors reach the caller.
            loader.downloadAsset(request, adRequest)
        }
}
