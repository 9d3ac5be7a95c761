package app.events.server

import app.rpc.RpcSession
import ipc.VpnState2
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay

/**
 * Retries sending a state frame up to four times with a growing delay (capped at 100 ms)
 * and reports whether it was delivered or the retries ran out.
 */
internal class RetryHandshakeLoop(
    private val rpc: RpcSession,
    private val checker: Channel<ByteArray>,
    private val data: ByteArray,
    private val state: VpnState2,
) {
    suspend fun run() {
        val dispatch = rpc.state
        var attempt = 0
        var success = false
        while (attempt < 4 && !success) {
            // Delays are 10, 20, 40, 80 ms, so the 100 ms cap is never reached within four
            // attempts.
            val delayTime = (10L shl attempt).coerceAtMost(100L)
            attempt++
            delay(delayTime)

            val result = checker.trySend(data)
            if (!result.isFailure) {
                // attempts counts every try, including the successful one (1 to 4).
                dispatch.handleEvent(RetryDelivered(state, attempt))
                success = true
            }
        }

        if (!success) {
            // Reached only after all four sends failed, so attempts is 4.
            dispatch.handleEvent(RetryExhausted(state, attempt))
        }
    }
}
