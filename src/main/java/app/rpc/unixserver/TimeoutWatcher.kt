/*
 * TimeoutWatcher stops an AcceptLoop host on the IO dispatcher in two attempts. It first finalizes
 * a fresh snapshot with true inside the time limit. If that gives no result, it logs a warning and
 * finalizes a new snapshot with false. Either result is stored in pendingResult.
 */
package app.rpc.unixserver

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import app.rpc.unixserver.AcceptLoop as AcceptLoopHost

internal class TimeoutWatcher(
  private val server: AcceptLoopHost,
  private val timeoutMs: Long,
  private val buildSnapshot: () -> Any?,
  private val finalize: suspend (StopSnapshot, Boolean) -> Any?,
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    // withTimeoutOrNull returns null on timeout, and also when finalize itself returns null.
    var result = withTimeoutOrNull(timeoutMs) {
      finalize(AcceptLoopHost.takeSnapshot(server, buildSnapshot), true)
    }
    if (result == null) {
      // The warning text is whatever acceptJobFactory returns for timeoutMs.
      server.logger.warn(server.acceptJobFactory.invoke(timeoutMs) as String)
      // A new snapshot is taken because state may have changed during the timed-out attempt.
      result = finalize(AcceptLoopHost.takeSnapshot(server, buildSnapshot), false)
    }
    server.pendingResult = result
  }
}

/**
 * A server lifecycle's stop: the snapshot taken with extra's value is finalized gracefully within
 * timeoutMs, then forcibly; the result is left in pendingResult.
 */
internal suspend fun AcceptLoopHost.stop(timeoutMs: Long, extra: () -> Any?, finalize: suspend (StopSnapshot, Boolean) -> Any?) {
  withContext(Dispatchers.IO) { TimeoutWatcher(this@stop, timeoutMs, extra, finalize).invoke(this) }
}
