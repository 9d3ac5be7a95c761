package app.rpc.unixserver

// Stops the server with a 2s timeout; logs and returns any failure.
class CloseWatchdog(private val server: UnixRpcServer) {
  /**
   * Failures are logged and returned, not thrown, so the caller decides.
   */
  suspend fun run(): Result<Unit> =
    runCatching { server.stop(2000L) }
      .also { it.exceptionOrNull()?.let { e -> server.logger.warn("UnixRpcServer: close failed: $e") } }
}
