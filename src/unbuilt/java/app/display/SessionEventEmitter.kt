/*
 * Turns session callbacks into EventHub actions: handleAdEvent emits an OpportunityIdOnlyAlt with
 * the controller's opportunityId, while the other three handlers ignore their arguments and call
 * controller.refresh().
 */
package app.display

import kotlinx.coroutines.CoroutineScope
import state.StateUpdate

class SessionEventEmitter(private val controller: EventHub) {

    suspend fun handleAdEvent(event: StateUpdate) {
        val opportunityId = controller.opportunityId

        EventHub.events.emit(OpportunityIdOnlyAlt(opportunityId))
    }

    suspend fun handleContinuation(scope: CoroutineScope) {
        controller.refresh()
    }

    suspend fun handleAdEventAlt(event: StateUpdate) {
        controller.refresh()
    }

    suspend fun handleEnabled(enabled: Boolean) {
        controller.refresh()
    }
}
