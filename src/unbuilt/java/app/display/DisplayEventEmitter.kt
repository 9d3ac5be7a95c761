/*
 * Publishes display events to the shared EventHub.events flow, each tagged with the display's t
 * value as its opportunity id. Most methods read t, and some read u, v or w, at the moment they
 * are called, then emit one event. awaitLifecycle subscribes the display to the same flow inside
 * its lifecycleScope, so the display can react to events carrying its own id.
 */
package app.display

import androidx.lifecycle.lifecycleScope
import com.unity3d.ads.adplayer.FullScreenWebViewDisplay
import kotlin.coroutines.resume
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onSubscription
import kotlinx.coroutines.suspendCancellableCoroutine

class DisplayEventEmitter(private val display: FullScreenWebViewDisplay) {

    suspend fun emitRefreshState() {
        val opportunityId = display.t
        val ttl = display.u

        EventHub.events.emit(RefreshStateContinuation(opportunityId, ttl, display.v))
    }

    suspend fun emitAttachFailed() {
        val opportunityId = display.t

        // Once awaitLifecycle is collecting for this display, an OpportunityWithDetail with a
        // matching id makes it call display.finish(), so this method and the next two close the
        // display.
        EventHub.events.emit(OpportunityWithDetail(
            opportunityId,
            "WebView failed to attach to FullScreenWebViewDisplay."
        ))
    }

    suspend fun emitOpportunityNotFound() {
        val opportunityId = display.t

        EventHub.events.emit(OpportunityWithDetail(
            opportunityId,
            "Opportunity ID not found"
        ))
    }

    suspend fun emitNotActive() {
        val opportunityId = display.t

        EventHub.events.emit(OpportunityWithDetail(
            opportunityId,
            "AdPlayer is not active. Could be because show was called while the app was in background."
        ))
    }

    // Suspends until the event hub subscription is active; events keep being
    // collected in the display's lifecycle scope afterwards.
    suspend fun awaitLifecycle() {
        // The isActive check stops resume from running after the caller has already cancelled the
        // wait.
        suspendCancellableCoroutine<Unit> { continuation ->
            EventHub.events
                .onSubscription { if (continuation.isActive) continuation.resume(Unit) }
                .filter { it.opportunityId == display.t }
                .onEach { if (it is OpportunityWithDetail) display.finish() }
                .launchIn(display.lifecycleScope)
        }
    }

    suspend fun emitRefreshContinuation() {
        val opportunityId = display.t
        val payload = display.w

        EventHub.events.emit(RefreshContinuation(opportunityId, payload))
    }

    suspend fun emitOfferwallShown() {
        val opportunityId = display.t

        // The false flag here and the true flag in emitOfferwallShownEnabled are the only
        // difference between the two offerwall events.
        EventHub.events.emit(OfferwallShown(opportunityId, false))
    }

    suspend fun emitRefreshContinuationAlt() {
        val opportunityId = display.t
        val payload = display.w

        EventHub.events.emit(RefreshContinuation(opportunityId, payload))
    }

    suspend fun emitOfferwallShownEnabled() {
        val opportunityId = display.t

        EventHub.events.emit(OfferwallShown(opportunityId, true))
    }
}
