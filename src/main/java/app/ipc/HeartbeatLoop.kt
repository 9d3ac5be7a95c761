/*
 * Runs a coroutine on the given scope that waits one interval, reads the VPN state from
 * stateProvider, passes it to onHeartbeat and logs the outcome, repeating until cancelled.
 * Cancellation is rethrown, while any other exception is only logged, so one failed beat does not
 * end the loop.
 */
package app.ipc

import ipc.VpnState2 as VpnState
import logging.Logger
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class HeartbeatLoop(
    private val scope: CoroutineScope,
    private val logger: Logger,
    private val intervalMs: Long,
    private val stateProvider: () -> VpnState,
    private val onHeartbeat: (VpnState) -> Unit,
) {
    private var job: Job? = null

    fun start() {
        // Cancels an earlier loop first, so calling start again restarts the loop instead of
        // adding a second one.
        job?.cancel()
        job = null
        job = scope.launch {
            while (isActive) {
                // The first beat comes one interval after start, not at once; with intervalMs 1000
                // it fires after about 1 s.
                delay(intervalMs)
                if (!isActive) break

                try {
                    val state = stateProvider()
                    onHeartbeat(state)
                    logger.d(
                        "IpcRuntime: heartbeat sent, state=${state.state}"
                    )
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    logger.e(
                        "IpcRuntime: heartbeat failed: ${e.message}"
                    )
                }
            }
        }
    }

    fun stop() {
        job?.cancel()
        job = null
    }
}
