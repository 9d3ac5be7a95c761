package app.events.server

import app.rpc.unixserver.stop

internal class ServerCloser(
    private val server: UnixEventsServer,
) {
    /**
     * Failures are logged and returned as a Result, never thrown to the caller.
     */
    suspend fun run(): Result<Unit> = kotlin.runCatching {
        server.requestQueue.stop(2_000L, ClearPendingJob(server, 1)) { handle, closing ->
            ShutdownHandler(server).run(handle, closing)
        }
    }.onFailure { throwable ->
        server.logger.error("UnixEventsServer: close failed: $throwable")
    }
}
