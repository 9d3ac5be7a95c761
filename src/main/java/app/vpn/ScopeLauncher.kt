package app.vpn

import kotlinx.coroutines.channels.ProducerScope
import ipc.VpnState2 as VpnEvent

class ScopeLauncher(
    private val owner: EventsClient,
    private val flow: ProducerScope<VpnEvent>,
) {
    suspend operator fun invoke() {
        // trySend never suspends; an event is dropped if the channel is full or closed.
        owner.runEventsLoop(VpnEventHandler(flow, 0, owner))
    }
}
