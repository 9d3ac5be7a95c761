/*
 * Loads an ad into a native web view in stages, timing each stage and sending a diagnostic event
 * with its duration in milliseconds. loadAd drives the flow. measureWebViewLoad builds the web
 * view source, then the bridge and ad player wrap it in an AdWebApiBridge and the payload is
 * encoded. loadFile loads the placement, and the first event on the bridge's incoming flow decides
 * success or failure. The shared ResponseHolder receives the active bridge and the encoded data
 * refs, and each diagnostic is reported against it. If a later step fails once the web view
 * exists, the bridge is detached and closed before the error is rethrown.
 */
package ad.webview

import android.util.Base64
import ads.events.AdObjectData
import ads.events.AdRequest
import ads.events.DiagnosticEventType
import ads.model.AdDataRefs
import ads.model.ResponseHolder
import app.display.AdWebApiBridge
import app.display.WebViewRequestContext
import app.display.WebViewSource
import app.identity.DeviceInfoRepository
import encoding.encodeAndDecodeAdData
import events.LoadResult
import java.util.concurrent.CancellationException
import kotlin.time.DurationUnit
import kotlin.time.TimeSource
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.withContext

/**
 * sendDiagnosticEvent is invoked as a function, both with and without a duration, always passing
 * an event type and the response.
 */
class WebViewAdLoader(
    private val webViewContainer: WebViewErrorDependencies,
    private val webViewBridge: WebViewBridge,
    private val adPlayer: GetAdPlayer,
    private val handleInvocationsFromAdViewer: GetHandleInvocationsFromAdViewer,
    private val deviceInfoRepository: DeviceInfoRepository,
    private val sendDiagnosticEvent: ClockSource,
) {
    /**
     * Creates the web view container on the container's dispatcher and reports how long it took.
     *
     */
    suspend fun measureWebViewLoad(
        response: ResponseHolder,
    ): WebViewSource {
        // A monotonic mark ignores wall-clock changes; for example, 0.0425 s elapsed becomes 42.5
        // ms below.
        val startMark = TimeSource.Monotonic.markNow()
        // Holding the outcome in a Result lets the timing event be sent for success and failure
        // alike before anything is rethrown.
        val result =
            try {
                val requestContext =
                    WebViewRequestContext(
                        getCachedAsset = webViewContainer.getCachedAsset,
                        sendDiagnosticEvent = webViewContainer.sendDiagnosticEvent,
                    )
                // Creation runs on the container's dispatcher, and the caller's context resumes
                // once it returns.
                Result.success(
                    withContext(webViewContainer.dispatcher) {
                        WebViewSource.create(
                            requestContext,
                            context = response.context,
                            holder = response,
                        )
                    },
                )
            } catch (e: CancellationException) {
                // Cancellation is rethrown at once, so a cancelled creation sends no failure-time
                // event.
                throw e
            } catch (e: Throwable) {
                Result.failure(e)
            }
        val elapsedMs =
            startMark.elapsedNow().toDouble(DurationUnit.MILLISECONDS)
        val eventType =
            if (result.isSuccess) {
                DiagnosticEventType.DIAGNOSTIC_EVENT_TYPE_NATIVE_WEBVIEW_SUCCESS_TIME
            } else {
                DiagnosticEventType.DIAGNOSTIC_EVENT_TYPE_NATIVE_WEBVIEW_FAILURE_TIME
            }
        sendDiagnosticEvent(
            eventType = eventType,
            duration = elapsedMs,
            response = response,
        )
        // Returns the source, or rethrows the original Throwable after its failure event has been
        // sent.
        return result.getOrThrow()
    }

    /**
     * Loads the ad with webViewContainer through suspend callback
     *
     * @param response The ad response data from server.
     * @param placement The placement id of the ad.
     * @param request The original load ad request.
     * @param onBridgeCreated Called with the bridge as soon as it has been created.
     * @return The [AdWebApiBridge] instance if success
     */
    suspend fun loadAd(
        response: ResponseHolder,
        payload: AdObjectData,
        placement: String,
        request: AdRequest,
        onBridgeCreated: (AdWebApiBridge) -> Unit = { response.activeBridge = it },
    ): AdWebApiBridge {
        // Called outside the try, so a creation failure propagates directly, with no bridge yet to
        // clean up.
        val webViewInstance = measureWebViewLoad(response)
        // Stays null until the bridge exists, which tells the catch block whether there is
        // anything to close.
        var adWebApiBridge: AdWebApiBridge? = null
        // Started after web view creation, so the create-ad-object durations cover bridge setup,
        // file loading and the wait for the first load event.
        val loadStartMark = TimeSource.Monotonic.markNow()
        try {
            sendDiagnosticEvent(
                eventType = DiagnosticEventType.DIAGNOSTIC_EVENT_TYPE_NATIVE_LOAD_STARTED_AD_VIEWER,
                response = response,
            )
            val viewer =
                webViewBridge
                    .startWebViewBridge(
                        webViewSource = webViewInstance,
                        continuationHelper = response.context,
                    )
            adWebApiBridge =
                adPlayer.createAdBridge(
                    adViewer = viewer,
                    webViewInstance = webViewInstance,
                    adRequest = response,
                    request = request,
                )
            // By default this stores the bridge in response.activeBridge, which the catch block
            // undoes on failure.
            onBridgeCreated(adWebApiBridge)
            val encodedAdData = encodeAndDecodeAdData(payload.adData)
            // The payload string is converted to UTF-8 bytes and Base64-encoded with NO_WRAP, so
            // the result contains no line breaks.
            val encodedAdPayload =
                Base64.encodeToString(
                    payload.response.toByteArray(),
                    Base64.NO_WRAP,
                )
            val encodedAdRefreshToken =
                encodeAndDecodeAdData(payload.adDataRefreshToken)
            // The same three encoded values go both into the holder's refs and to the invocation
            // handlers below.
            response.dataRefs = AdDataRefs(
                placement = placement,
                adData = encodedAdData,
                adPayload = encodedAdPayload,
                refreshToken = encodedAdRefreshToken,
            )
            // The handlers are assigned before loadFile starts loading the placement.
            viewer.invocations = handleInvocationsFromAdViewer.getHandleInvocations(
                adData = encodedAdData,
                dataRefreshToken = encodedAdRefreshToken,
                adPayload = encodedAdPayload,
                holder = response,
            )
            // The collection runs in the bridge's own scope rather than this coroutine, so it
            // keeps forwarding each allowedFlow value after loadAd returns.
            deviceInfoRepository.allowedFlow
                .onEach(adWebApiBridge::sendCurrentUserActivityState)
                .launchIn(adWebApiBridge.getScope())
            // Loads the ad from the given viewer
            loadFile(response, placement, webViewInstance)

            // Wait for the first load result from the ad bridge
            when (val loadEvent = adWebApiBridge.getIncoming().first()) {
                is LoadResult.Failure -> {
                    // Ad failed to load, close the WebView and throw exception
                    val loadDuration = loadStartMark.elapsedNow().toDouble(DurationUnit.MILLISECONDS)
                    sendDiagnosticEvent(
                        eventType = DiagnosticEventType.DIAGNOSTIC_EVENT_TYPE_NATIVE_CREATE_AD_OBJECT_FAILURE_TIME,
                        duration = loadDuration,
                        response = response,
                    )
                    throw WebViewConnectionException(loadEvent.message)
                }
                else -> {
                    // Ad loaded successfully
                    val loadDuration = loadStartMark.elapsedNow().toDouble(DurationUnit.MILLISECONDS)
                    // Any first event that is not LoadResult.Failure counts as a successful load.
                    sendDiagnosticEvent(
                        eventType = DiagnosticEventType.DIAGNOSTIC_EVENT_TYPE_NATIVE_CREATE_AD_OBJECT_SUCCESS_TIME,
                        duration = loadDuration,
                        response = response,
                    )
                    return adWebApiBridge
                }
            }
        } catch (e: Throwable) {
            // The identity check clears the holder only while it still points at this call's
            // bridge. If a custom onBridgeCreated stored nothing, or another bridge was stored,
            // the holder is left unchanged.
            if (response.activeBridge === adWebApiBridge) {
                response.activeBridge = null
            }
            // NonCancellable lets the close suspend and complete even when the failure is this
            // coroutine's own cancellation.
            withContext(NonCancellable) {
                adWebApiBridge?.closeAdWebView()
            }
            // Every caught Throwable, cancellation included, is rethrown unchanged after cleanup.
            throw e
        }
    }

    /**
     * Loads the file from web view through coroutine
     *
     * @param placement The placement of the ad.
     * @param webViewInstance The web view container where the ad should be loaded.
     */
    suspend fun loadFile(
        response: ResponseHolder,
        placement: String,
        webViewInstance: WebViewSource,
    ) {
        // Follows the same pattern as measureWebViewLoad: time the load, report success or
        // failure, then rethrow.
        val fileLoadStartMark = TimeSource.Monotonic.markNow()
        val loadResult =
            try {
                // The value returned by load is kept only to mark success and is discarded at the
                // end.
                Result.success(webViewInstance.load(placement))
            } catch (e: CancellationException) {
                // Cancellation skips the timing event and propagates straight out.
                throw e
            } catch (e: Throwable) {
                Result.failure(e)
            }
        val loadDuration = fileLoadStartMark.elapsedNow().toDouble(DurationUnit.MILLISECONDS)
        sendDiagnosticEvent(
            eventType = if (loadResult.isSuccess) {
                DiagnosticEventType.DIAGNOSTIC_EVENT_TYPE_NATIVE_LOAD_FILE_SUCCESS_TIME
            } else {
                DiagnosticEventType.DIAGNOSTIC_EVENT_TYPE_NATIVE_LOAD_FILE_FAILURE_TIME
            },
            duration = loadDuration,
            response = response,
        )
        // Rethrows the load's original exception once its failure-time event has been sent.
        loadResult.getOrThrow()
    }
}
