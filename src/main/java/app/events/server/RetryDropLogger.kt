package app.events.server

import app.rpc.RpcSession
import ipc.VpnState2
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay

/**
 * Retries a non-critical state frame once after a short delay and logs when it is still dropped.
 */
internal class RetryDropLogger(
    private val rpc: RpcSession,
    private val checker: Channel<ByteArray>,
    private val data: ByteArray,
    private val state: VpnState2,
) {
    suspend fun run() {
        delay(10)

        // trySend never suspends; a full or closed channel gives a failed result instead of
        // blocking this coroutine.
        val result = checker.trySend(data)
        if (result.isFailure) {
            (rpc.fourth as RpcSession).registry.warn(
                "UnixEventsServer: Non-critical state ${state.state} dropped after retry",
            )
        }
    }
}
