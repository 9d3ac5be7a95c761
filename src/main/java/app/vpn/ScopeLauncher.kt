package app.vpn

import kotlinx.coroutines.channels.ProducerScope
import ipc.VpnState2 as VpnEvent

class ScopeLauncher(
    private val owner: EventsClient,
    private val flow: ProducerScope<VpnEvent>,
) {
    suspend operator fun invoke() {
        // The offer never suspends: an event is dropped if the channel is full, and a closed channel ends the loop.
        owner.runEventsLoop(VpnEventHandler(flow, 0, owner))
    }
}
