/*
 * Queues outgoing frames in a 64-slot buffer, and a single writer coroutine sends them to the
 * FrameChannel in order. Producers call acceptFrame without suspending. Close stops intake, lets
 * the writer drain what is already queued, then closes the channel once.
 */
package app.rpc.unixserver

import logging.Logger as VpnLogger
import naming.ContextKt
import ipc.FrameChannel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import java.util.concurrent.atomic.AtomicBoolean

class FrameSession(
    private val channel: FrameChannel,
    private val scope: CoroutineScope,
    private val logger: VpnLogger,
    dispatcher: CoroutineDispatcher,
    name: String?
) {
    private val closed = AtomicBoolean(false)
    private val mutex = Mutex()

    private val decoder = Channel<ByteArray>(64)

    private val writerJob: Job = scope.launch(
        dispatcher + if (name != null && !name.isBlank()) {
            CoroutineName(name + "/writer")
        } else {
            ContextKt.withName(scope, "events-session/writer")
        }
    ) {
        for (frame in decoder) {
            channel.writeFrame(frame)
        }
    }

    init {
        // Any abnormal end of the writer, whether failure or cancellation, closes the session from
        // a fresh coroutine so the channel is not left open.
        writerJob.invokeOnCompletion { throwable ->
            if (throwable != null) {
                scope.launch { close(null) }
            }
        }
    }

    suspend fun close(caller: Job?) {
        if (!closed.compareAndSet(false, true)) return
        decoder.close()

        mutex.withLock {
            // The writer may close the session itself; it must not wait for its own completion.
            if (writerJob != caller) {
                writerJob.join()
            }
            channel.close()
        }
    }

    fun acceptFrame(frame: ByteArray): Boolean {
        // Returns false instead of waiting when all 64 slots are full or the session has been
        // closed.
        return decoder.trySend(frame).isSuccess
    }
}
