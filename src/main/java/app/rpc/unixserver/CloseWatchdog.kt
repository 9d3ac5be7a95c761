package app.rpc.unixserver

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

// Stops the server with a 2s timeout; logs and returns any failure.
class CloseWatchdog(private val server: UnixRpcServer) : suspend (CoroutineScope) -> Result<Unit> {
  constructor(server: UnixRpcServer, completion: Continuation<*>?) : this(server)

  /**
   * Failures are logged and returned, not thrown, so the caller decides.
   */
  suspend fun run(): Result<Unit> =
    runCatching { server.stop(2000L); Unit }
      .also { it.exceptionOrNull()?.let { e -> server.logger.warn("UnixRpcServer: close failed: $e") } }

  override suspend fun invoke(scope: CoroutineScope): Result<Unit> = run()
}
