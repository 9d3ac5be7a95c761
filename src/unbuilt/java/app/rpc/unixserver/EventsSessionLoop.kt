/*
 * EventsSessionLoop copies byte arrays from the session channel to its output until the channel
 * ends or a write fails, then closes the session.
 */
package app.rpc.unixserver

import java.io.IOException
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class EventsSessionLoop(private val owner: FrameSession) : SessionTask {
  override suspend fun run() {
    try {
      for (bytes in owner.channel) {
        owner.output.write(bytes)
      }
    } catch (e: IOException) {
      owner.logger.warn("EventsClientSession: Events writer IO failure: $e")
    } finally {
      // The finally block runs on normal end, IO failure or cancellation, so close is always
      // requested.
      launchClose()
    }
  }

  // Closes the session for this coroutine's job on the session scope.
  private suspend fun launchClose() {
    val job = coroutineContext[Job]
    // The close is launched on the session scope, so it still runs when this job is being
    // cancelled. The job is passed so that close knows which coroutine ended.
    owner.scope.launch { owner.close(job) }
  }
}
