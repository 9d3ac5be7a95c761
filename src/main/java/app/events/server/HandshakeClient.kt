/*
 * Runs the hello exchange on the given dispatcher and turns any failure into a logged false
 * result.
 */
package app.events.server

import logging.Logger
import ipc.FrameChannel
import ipc.exchangeHello
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

internal class HandshakeClient(
    private val logger: Logger,
    private val dispatcher: CoroutineDispatcher,
) {
    suspend fun performHandshake(channel: FrameChannel): Boolean {
        // runCatching catches every Throwable, including CancellationException, so a cancelled
        // handshake is also logged and returns false rather than rethrowing.
        return runCatching {
            withContext(dispatcher) {
                exchangeHello(channel)
            }
        }.onFailure { throwable ->
            logger.error("UnixEventsServer: Events handshake failed: $throwable")
        }.getOrDefault(false)
    }
}
