/*
 * Bridges an event loop into a producer channel: the loop runs as a job on the owner's IO
 * dispatcher, and closing the channel cancels that job.
 */
package app.vpn

import app.holder.Closeables
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.launch
import ipc.VpnState2 as VpnEvent

class ConnectionCollector(
    private val owner: EventsClient,
    private val scope: CoroutineScope,
) {
    suspend operator fun invoke(value: ProducerScope<VpnEvent>) {
        val job = scope.launch(owner.ioDispatcher) {
            ScopeLauncher(owner, value)()
        }
        // Stops the collecting job once the channel is closed
        Closeables.awaitClose(value) { job.cancel() }
    }
}
