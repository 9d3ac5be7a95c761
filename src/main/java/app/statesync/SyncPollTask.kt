package app.statesync

import app.vpn.control2.VpnSessionController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.ReceiveChannel

/** Waits for the next command completion that asks the periodic state sync to run now: its time. */
class SyncPollTask(private val controller: VpnSessionController) : suspend (CoroutineScope) -> Long {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope): Long = (controller.tertiary as ReceiveChannel<Long>).receive()
}
