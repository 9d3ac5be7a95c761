/*
 * Adapts one flow into another by filtering, casting or mapping every value before passing it to
 * the downstream collector, with the integer mode fixed at construction choosing the rule. Each
 * call to emit dispatches on that mode. Most branches cast the incoming value to the type that
 * mode expects (AdViewerMessage, Boolean, Pair, StoppedActivityHolder, FocusState or InitState).
 * They then either drop it, forward it unchanged, or forward an event built from it. A failed cast
 * throws ClassCastException, so the mode has to match the element type of the upstream flow.
 */
package app.display

import android.app.Activity
import ad.webview.ActivityPausedEvent
import ad.webview.ResumedState
import ad.webview.StoppedActivityHolder
import events.AdEvent
import ads.model.AdEventConstants
import ads.model.CancelShowTimeoutEvent
import ads.model.ClickedEvent
import ads.model.CompletedEvent
import ads.model.ErrorInfo
import ads.support.InitState
import ads.model.LoadingState
import ads.model.OfferwallLocation
import ads.model.ReadyState
import app.identity.FocusState
import app.identity.FocusedState
import app.identity.UnfocusedState
import com.unity3d.ads.adplayer.FullScreenWebViewDisplay
import events.CompletionState
import events.Empty
import events.ErrorDetail
import events.LoadResult
import kotlinx.coroutines.flow.FlowCollector
import org.json.JSONObject

/** Forwards values to [collector], filtered or mapped according to [type]. */
class AdEventFilter(val collector: FlowCollector<Any?>, val type: Int) : FlowCollector<Any?> {

    /**
     * The one-argument form selects mode 20, which forwards the activity of each
     * StoppedActivityHolder.
     */
    constructor(collector: FlowCollector<Any?>) : this(collector, 20)

    /**
     * A dropped value produces no downstream emission at all, so the downstream flow may be
     * shorter than the upstream one.
     */
    override suspend fun emit(value: Any?) {
        when (type) {
            0 -> {
                // Only activities of a focused state that are not the full screen ad display
                val state = value as FocusState
                // A state that is not a FocusedState, or one whose activity reference has been
                // cleared, yields null here and is skipped.
                val focusedState = state as? FocusedState
                var activity: Activity? = focusedState?.activity?.get()
                // The full-screen ad display is nulled out so that only other focused activities
                // are forwarded.
                if (activity is FullScreenWebViewDisplay) {
                    activity = null
                }
                if (activity != null) {
                    collector.emit(activity)
                }
            }
            1 -> {
                if (value is DisplayEvent) {
                    collector.emit(value)
                }
            }
            2 -> {
                val message = value as AdViewerMessage
                // Membership in this one-element array is the same as an equality test on the
                // location.
                if (message.location in arrayOf("com.unity3d.services.ads.api.AdViewer.showOfferwallAd")) {
                    collector.emit(value)
                }
            }
            3 -> {
                val message = value as AdViewerMessage
                if (message.location in AdViewerLocations.primaryLocations) {
                    collector.emit(value)
                }
            }
            4 -> {
                // Modes 4, 6 and 22 behave identically: false is dropped, true is forwarded, and a
                // non-Boolean throws.
                if (value as Boolean) {
                    collector.emit(value)
                }
            }
            5 -> {
                val message = value as AdViewerMessage
                if (message.location in AdViewerLocations.secondaryLocations) {
                    collector.emit(value)
                }
            }
            6 -> {
                if (value as Boolean) {
                    collector.emit(value)
                }
            }
            7 -> {
                val message = value as AdViewerMessage
                if (message.location == "com.unity3d.services.ads.api.AdViewer.broadcastEvent") {
                    collector.emit(message)
                }
            }
            8 -> {
                val message = value as AdViewerMessage
                // Any other location makes check throw IllegalStateException, which ends
                // collection; a matching message is replaced by the OFFERWALL constant.
                check(message.location == "com.unity3d.services.ads.api.AdViewer.showOfferwallAd") {
                    "Unexpected location: " + message.location
                }
                collector.emit(OfferwallLocation.OFFERWALL)
            }
            9 -> {
                val message = value as AdViewerMessage
                val params = message.parameters

                // Each known location maps to one event, and an unlisted location throws instead
                // of being dropped.
                val event: AdEvent = when (message.location) {
                    "com.unity3d.services.ads.api.AdViewer.cancelShowTimeout" -> CancelShowTimeoutEvent
                    "com.unity3d.services.ads.api.AdViewer.leftApplication" -> ReadyState
                    "com.unity3d.services.ads.api.AdViewer.receivedReward" -> LoadingState
                    "com.unity3d.services.ads.api.AdViewer.clicked" -> ClickedEvent
                    "com.unity3d.services.ads.api.AdViewer.started" -> AdEventConstants
                    "com.unity3d.services.ads.api.AdViewer.completed" -> (params.first() as? String)
                        .let {
                            // The first parameter decides the completion state, and a non-string
                            // value or an unknown string falls through to ERROR. For example,
                            // "SKIPPED" gives CompletedEvent(SKIPPED) and "DONE" gives
                            // CompletedEvent(ERROR).
                            when (it) {
                                "COMPLETED" -> CompletedEvent(CompletionState.COMPLETED)
                                "SKIPPED" -> CompletedEvent(CompletionState.SKIPPED)
                                else -> CompletedEvent(CompletionState.ERROR)
                            }
                        }

                    "com.unity3d.services.ads.api.AdViewer.failed" -> (params.first() as JSONObject)
                        .let { jsonObject ->
                            val code = jsonObject.optInt("code")
                            // With org.json, a missing "code" reads as 0 and a missing "message"
                            // reads as an empty string, so {"code":3} becomes ErrorInfo("", 3,
                            // "adviewer").
                            val errorMessage = jsonObject.optString("message")
                            ErrorInfo(errorMessage, code, "adviewer")
                        }
                    else -> throw IllegalStateException("Unexpected location: " + message.location)
                }

                collector.emit(event)
            }
            10 -> {
                // The cast only enforces the type, so true and false both map to AdEventConstants.
                value as Boolean
                collector.emit(AdEventConstants)
            }
            11 -> {
                val message = value as AdViewerMessage
                // Only loadError carries an error, and every other location maps to Empty. The
                // downstream collector therefore gets exactly one result per message.
                val event: LoadResult = if (message.location == "com.unity3d.services.ads.api.AdViewer.loadError") {
                    val jsonObject = message.parameters.first() as JSONObject
                    val code = jsonObject.optInt("code")
                    val errorMessage = jsonObject.optString("message")
                    ErrorDetail(errorMessage, code)
                } else {
                    Empty
                }
                collector.emit(event)
            }
            12 -> {
                value as Boolean
                // Every Boolean, true or false, becomes the same ErrorDetail with code 0.
                collector.emit(ErrorDetail("WebView render process gone", 0))
            }
            13 -> {
                val message = value as AdViewerMessage
                // The first parameter is forwarded as its string form, whatever its type.
                collector.emit(message.parameters.first().toString())
            }
            14 -> {
                // Only nulls are filtered out, and values of any type pass unchanged.
                if (value != null) {
                    collector.emit(value)
                }
            }
            15 -> {
                val pair = value as Pair<*, *>
                // The whole pair is forwarded only when its second element is true.
                if (pair.second as Boolean) {
                    collector.emit(pair)
                }
            }
            16 -> {
                val pair = value as Pair<*, *>
                // Only the first element is forwarded, and the second is discarded.
                collector.emit(pair.first)
            }
            17 -> {
                val holder = value as StoppedActivityHolder
                // Only paused or resumed holders pass, and other StoppedActivityHolder kinds are
                // dropped.
                if (holder is ActivityPausedEvent || holder is ResumedState) {
                    collector.emit(holder)
                }
            }
            18 -> {
                val holder = value as StoppedActivityHolder
                // A resumed holder becomes FocusedState and every other holder becomes
                // UnfocusedState, each wrapping the same activity.
                val state = if (holder is ResumedState) {
                    FocusedState(holder.activity)
                } else {
                    UnfocusedState(holder.activity)
                }
                collector.emit(state)
            }
            19 -> {
                // The is test drops non-matching values without throwing, unlike the casting
                // branches.
                if (value is ResumedState) {
                    collector.emit(value)
                }
            }
            20 -> {
                val holder = value as StoppedActivityHolder
                collector.emit(holder.activity)
            }
            21 -> {
                // The cast enforces the element type and otherwise forwards the value as is.
                collector.emit(value as AdEvent)
            }
            22 -> {
                if (value as Boolean) {
                    collector.emit(value)
                }
            }
            23 -> {
                value as Boolean
                // Every Boolean maps to this fixed show-time error with code 0.
                collector.emit(
                    ErrorInfo("WebView render process gone during show", 0, "webview_render_process_gone")
                )
            }
            else -> {
                // This branch handles every mode outside 0 to 23, including negative ones. Only
                // the INITIALIZED and FAILED states are forwarded.
                val initState = value as InitState
                if (initState == InitState.INITIALIZED || initState == InitState.FAILED) {
                    collector.emit(initState)
                }
            }
        }
    }
}
