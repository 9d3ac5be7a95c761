/*
 * Keeps an events subscription running. runEventsLoop connects through config.connect and passes
 * the socket pair to subscribeEvents, which does the handshake, clears the socket timeout and
 * reads frames until the stream ends or the handler asks to stop. Connect and handshake failures
 * are logged and followed by a backoff delay from retryPolicy before the loop tries again. Only a
 * StreamStopped result ends the loop; any other result leads to a short delay and a reconnect.
 */
package app.vpn

import logging.Logger as AppLogger
import app.vpn.log.LogStages as LogComponents
import app.vpn.log.TraceContext
import ipc.RpcEvent
import app.statesync.SyncAdapter
import app.session.SessionHandler
import app.util.logEnd
import app.util.logError
import app.util.logStart
import app.tunnel.util.NetworkUtils
import java.io.EOFException
import java.io.IOException
import java.io.Serializable
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.isActive

class EventsClient(
  val ioDispatcher: CoroutineDispatcher,
  val logger: AppLogger,
  val retryPolicy: SyncAdapter,
  val config: SessionHandler
) {

  suspend fun runEventsLoop(handler: VpnEventHandler) {
    // Counts consecutive failed connects. connectWithRetry waits delayMillis(attempt + 1), so the
    // first failure waits delayMillis(1) and the second waits delayMillis(2).
    var attempt = 0
    while (coroutineContext.isActive) {
      val resources = connectWithRetry(attempt)
      if (resources == null) {
        attempt++
        continue
      }
      // Incremented before subscribing so the logged connectAttempt is 1-based. After two failed
      // connects, the successful one logs 3.
      attempt++
      val result = subscribeEvents(resources, handler, attempt)
      // A connection was established, so the attempt counter starts over.
      attempt = 0
      if (result is StreamStopped) return
      // A stream that ended, or a handshake that failed, always waits the first-step backoff
      // before the next connect.
      val delayMs = with(retryPolicy.target as RetryBackoff) { delayMillis(1) }
      delay(delayMs)
    }
  }

  suspend fun connectWithRetry(attempt: Int): SocketPair? {
    return try {
      config.connect()
    } catch (ce: CancellationException) {
      throw ce
    } catch (e: Throwable) {
      // Only non-IO failures get the extra stage-error warning. Both kinds still wait and return
      // null.
      val retryable = e is IOException

      val retryAttempt = attempt + 1
      val delayMs = with(retryPolicy.target as RetryBackoff) { delayMillis(retryAttempt) }
      logger.warn(
        "VpnIpcClient: Events connect failed (attempt=$retryAttempt), retrying in ${delayMs}ms"
      )
      if (!retryable) {
        logger.warn("VpnIpcClient: Events connect failed: ${NetworkUtils.toStageError(e, RpcErrorKind.EventsHandshake).message}")
      }
      delay(delayMs)
      null
    }
  }

  suspend fun subscribeEvents(
    resources: SocketPair,
    handler: VpnEventHandler,
    attempt: Int
  ): StreamOutcome {
    val scope = TraceContext.start("ipc")
    val startNs = System.nanoTime()
    val context = mapOf(
      "endpoint" to config.endpoint,
      "connectAttempt" to attempt
    )
    logger.logStart(
      LogComponents.vpnClient,
      scope,
      "events subscribe",
      context
    )
    // Close the connection if the surrounding job completes while it is open.
    val completionHandle = coroutineContext[Job]?.invokeOnCompletion { resources.close() }
    try {
      // Null means the handshake succeeded. Otherwise this holds the converted stage error.
      val errorOrClose = performHandshake(resources) as Throwable?
      if (errorOrClose != null) {
        // Converts nanoseconds to milliseconds and clamps at zero so a negative latency is never
        // logged.
        val latencyMs = ((System.nanoTime() - startNs) / 1000000L).coerceAtLeast(0L)
        logger.logError(
          LogComponents.vpnClient,
          scope,
          "events subscribe failed",
          errorOrClose,
          context + ("latencyMs" to latencyMs)
        )
        // Together with the delay in runEventsLoop, a failed handshake waits twice before
        // reconnecting.
        val delayMs = with(retryPolicy.target as RetryBackoff) { delayMillis(1) }
        delay(delayMs)
        return SubscribeFailed
      }

      // A timeout of 0 lets reads block indefinitely, because events may arrive at any time after
      // the handshake.
      resources.writer.setSoTimeout(0)
      val latencyMs = ((System.nanoTime() - startNs) / 1000000L).coerceAtLeast(0L)
      logger.logEnd(
        LogComponents.vpnClient,
        scope,
        "events subscribed",
        context + ("latencyMs" to latencyMs)
      )
      return readEvents(resources, handler)
    } finally {
      // The completion callback is removed first, then the pair is closed on every exit path,
      // including cancellation.
      completionHandle?.dispose()
      resources.close()
    }
  }

  suspend fun performHandshake(
    connect: SocketPair
  ): Serializable? {
    return try {
      config.handshaker(connect)
      null
    } catch (ce: CancellationException) {
      throw ce
    } catch (e: Throwable) {
      val stageError = NetworkUtils.toStageError(e, RpcErrorKind.EventsHandshake)
      logger.warn("VpnIpcClient: Events handshake failed: ${stageError.message}")
      stageError
    }
  }

  suspend fun readEvents(
    connect: SocketPair,
    handler: VpnEventHandler
  ): StreamOutcome {
    try {
      do {
        // Cancellation is checked between frames. A blocked readFrame on ioDispatcher is ended by
        // the close in the completion handler.
        if (!coroutineContext.isActive) return StreamEnded
        val body = withContext(ioDispatcher) { connect.reader.readFrame() }
        val event = config.decode(body)
      } while (applyFilter(event, handler))
      // Reached only when the handler returns false. runEventsLoop then stops for good.
      return StreamStopped
    } catch (ce: CancellationException) {
      logger.debug("VpnIpcClient: Events stream cancelled")
      throw ce
    } catch (e: IpcStreamException) {
      // Failures caused by closing the socket after cancellation are not logged.
      if (coroutineContext.isActive) {
        logger.debug("VpnIpcClient: Events stream error ${e.error.code}: ${e.message}")
      }
      return StreamEnded
    } catch (e: EOFException) {
      if (coroutineContext.isActive) {
        logger.debug("VpnIpcClient: Events stream EOF; reconnecting")
      }
      return StreamEnded
    } catch (e: IOException) {
      if (coroutineContext.isActive) {
        logger.debug("VpnIpcClient: Events stream IO failure: $e")
      }
      return StreamEnded
    }
  }

  companion object {
    fun applyFilter(event: RpcEvent, handler: VpnEventHandler): Boolean {
      // The handler's result decides the stream: true keeps reading, false stops it.
      return handler(event.payload.value) as Boolean
    }
  }
}
