package app.rpc.unixserver

import kotlinx.coroutines.withTimeoutOrNull

internal class TimeoutWatcher(
  private val server: AcceptLoopHost,
  private val timeoutMs: Long,
  private val buildSnapshot: () -> StopSnapshot,
  private val finalize: suspend (StopSnapshot, Boolean) -> JoinOutcome?,
) : TimeoutWatcherAction {
  override suspend fun run() {
    // Graceful finalize, bounded by timeoutMs. A null result means it timed out or finalize itself
    // returned null.
    var result = withTimeoutOrNull(timeoutMs) {
      finalize(server.captureSnapshot(buildSnapshot), true)
    }
    if (result == null) {
      server.logger.warn(server.timeoutMessage(timeoutMs))
      result = finalize(server.captureSnapshot(buildSnapshot), false)
    }
    server.pendingResult = result
  }
}
