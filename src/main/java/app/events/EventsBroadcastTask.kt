package app.events

import app.events.server.UnixEventsServer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.ReceiveChannel

/**
 * The events server's broadcast: each queued state frame goes to every registered client; a client
 * whose queue is full is dropped.
 */
class EventsBroadcastTask(
    private val server: UnixEventsServer,
    private val events: ReceiveChannel<ByteArray>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        server.rpc.broadcastEvents(events) { socket -> server.connectionLoop.drop(socket) }
    }
}
