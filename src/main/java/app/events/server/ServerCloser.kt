package app.events.server

import app.rpc.unixserver.stop
import kotlin.coroutines.cancellation.CancellationException

internal class ServerCloser(
    private val server: UnixEventsServer,
) {
    /**
     * Failures other than cancellation are logged and returned as a Result, never thrown to the caller.
     */
    suspend fun run(): Result<Unit> = kotlin.runCatching {
        server.requestQueue.stop(2_000L, ClearPendingJob(server, 1)) { handle, closing ->
            ShutdownHandler(server).run(handle, closing)
        }
    }.onFailure { throwable ->
        if (throwable is CancellationException) throw throwable
        server.logger.error("UnixEventsServer: close failed: $throwable")
    }
}
