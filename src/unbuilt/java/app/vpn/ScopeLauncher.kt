package app.vpn

import kotlinx.coroutines.channels.ProducerScope

class ScopeLauncher(
    private val owner: EventsClient,
    private val flow: ProducerScope<VpnEvent>,
) {
    suspend operator fun invoke() {
        // trySend never suspends; an event is dropped if the channel is full or closed.
        owner.runEventsLoop { event -> flow.trySend(event) }
    }
}
