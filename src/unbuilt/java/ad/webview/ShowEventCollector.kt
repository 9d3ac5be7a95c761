/*
 * Collects ad events from a flow and sends each one to the matching ShowHandler callback, timing
 * every callback from startTime and tagging it with placementId and adSession. A show start may
 * first send a native-start-on-display operative event and diagnostic, guarded by
 * requestState.isRequested so they are not repeated once that flag is set. Error events become
 * either an error completion or an operative error plus report, depending on
 * showHandler.errorCount, and are skipped while showStateFlow is true. Handler failures other than
 * cancellation are reported rather than ending collection.
 */
package ad.webview

import ads.events.DiagnosticEventType
import ads.events.NativeStartMode
import ads.events.OperativeEventErrorType
import ads.events.OperativeEventType
import ads.model.AdEvent
import ads.model.AdsListener
import ads.model.CancelShowTimeoutEvent
import ads.model.ClickedEvent
import ads.model.CompletedEvent
import ads.model.ErrorInfo
import ads.model.LoadingState
import ads.model.ReadyState
import ads.model.ShowStartedEvent
import com.google.protobuf.ByteString
import com.unity3d.ads.UnityAds
import com.unity3d.ads.UnityAdsShowOptions
import events.CompletionState
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * One instance holds the fixed context of a single show, while requestState and showStateFlow are
 * objects passed in by the caller, so the flag this class sets is seen by anyone else holding
 * them.
 */
internal class ShowEventCollector(
    private val showStateFlow: MutableStateFlow<Boolean>,
    private val requestState: RequestState,
    private val isDeferred: Boolean,
    private val startMode: NativeStartMode,
    private val showHandler: ShowHandler,
    private val placement: AdPlacement,
    private val startTime: Long,
    private val placementId: String,
    private val adSession: AdsListener,
    private val showOptions: UnityAdsShowOptions,
    private val errorReporter: ErrorReporter,
) : FlowCollector<AdEvent> {

    override suspend fun emit(event: AdEvent) {
        // An ErrorInfo is dropped while showStateFlow holds true; every other event type, and
        // errors while it is false, go on to the dispatch below.
        val isShowState = event is ErrorInfo && showStateFlow.value
        if (isShowState) return
        try {
            when (event) {
                is ShowStartedEvent -> {
                    // True only when isRequested is still false, the show is not deferred, and the
                    // mode is ON_DISPLAY or DRY_RUN_ON_DISPLAY; e.g. a deferred show in ON_DISPLAY
                    // mode skips the ready events and goes straight to onShowStarted.
                    val shouldSendStart = !requestState.isRequested &&
                        !isDeferred &&
                        (startMode == NativeStartMode.NATIVE_START_MODE_ON_DISPLAY ||
                                startMode == NativeStartMode.NATIVE_START_MODE_DRY_RUN_ON_DISPLAY)
                    if (shouldSendStart) {
                        // Setting the flag before sending means that a failed send, caught below,
                        // still blocks a second ready event on a later ShowStartedEvent.
                        requestState.isRequested = true
                        showHandler.getOperativeEventApi.sendOperativeEvent(
                            operativeEvent = OperativeEventType.OPERATIVE_EVENT_TYPE_NATIVE_START_ON_DISPLAY_READY,
                            placement = placement,
                            payload = ByteString.EMPTY
                        )
                        sendDiagnosticEvent(
                            diagnosticSender = showHandler.diagnosticSender,
                            eventType = DiagnosticEventType.DIAGNOSTIC_EVENT_TYPE_NATIVE_START_ON_DISPLAY_READY,
                            elapsedMillis = elapsedMillis(ElapsedTime(startTime)),
                            placement = placement,
                        )
                    }
                    // A dry run only reports readiness and does not start the show
                    if (shouldSendStart && startMode == NativeStartMode.NATIVE_START_MODE_DRY_RUN_ON_DISPLAY) return
                    // Dry run mode also reaches this line when the ready events were not sent
                    // here, e.g. a second ShowStartedEvent after isRequested became true.
                    showHandler.onShowStarted(ElapsedTime(startTime), placementId, adSession)
                }
                is ClickedEvent -> showHandler.onClicked(ElapsedTime(startTime), placementId, adSession)
                is CompletedEvent -> showHandler.sendCompleted(
                    elapsed = ElapsedTime(startTime),
                    placementId = placementId,
                    completionState = event.completionState,
                    session = adSession,
                    error = null,
                    errorMessage = null,
                    showOptions = showOptions
                )
                is LoadingState -> showHandler.onLoading(ElapsedTime(startTime), placementId, adSession)
                is ErrorInfo -> {
                    // A positive errorCount turns the error into an ERROR completion carrying the
                    // event's reason and message; at zero it is sent as an operative error and
                    // reported through errorReporter instead.
                    if (showHandler.errorCount.value > 0) {
                        showHandler.sendCompleted(
                            elapsed = ElapsedTime(startTime),
                            placementId = placementId,
                            completionState = CompletionState.ERROR,
                            session = adSession,
                            error = event.reason,
                            errorMessage = event.message,
                            showOptions = showOptions
                        )
                    } else {
                        showHandler.sendOperativeError(
                            errorType = OperativeEventErrorType.OPERATIVE_EVENT_ERROR_TYPE_UNSPECIFIED,
                            errorDetails = event.message,
                            placement = placement
                        )
                        errorReporter.report(
                            event.reason,
                            UnityAds.UnityAdsShowError.INTERNAL_ERROR,
                            event.message,
                            event.errorCode,
                            event.message
                        )
                    }
                }
                is CancelShowTimeoutEvent -> {
                    val elapsed = ElapsedTime(startTime)
                    // The flag is raised before the diagnostic is sent, so a failure in sendEvent
                    // still leaves the timeout cancelled.
                    showHandler.cancelTimeoutFlow.value = true
                    sendEvent(
                        diagnosticSender = showHandler.diagnosticSender,
                        message = "native_show_cancel_timeout",
                        elapsedTimeMillis = elapsedMillis(elapsed),
                        placement = showHandler.extras,
                    )
                }
                is ReadyState -> showHandler.onReadyState(ElapsedTime(startTime), placementId, adSession)
            }
        } catch (e: CancellationException) {
            // Cancellation is rethrown so the collecting coroutine still stops; the broader catch
            // below would otherwise report it as an internal error.
            throw e
        } catch (e: Throwable) {
            // This catches any other Throwable from a handler and
            // reports it instead of failing the collecting flow.
            errorReporter.report(
                "uncaught_exception",
                UnityAds.UnityAdsShowError.INTERNAL_ERROR,
                "Internal error",
                null,
                e.stackTraceString()
            )
        }
    }
}
