package com.alsazo.app.vpn

import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow

/** Runs queued items one at a time, skipping any item not newer than the last one started for its kind. */
private suspend fun drainQueue(request: ExecuteAdViewerRequest) {
    val completed = request.lastStarted
    for (item in request.queue) {
        val source = item.kind.ordinal
        val alreadyCompleted = item.sequence <= completed.get(source)
        if (alreadyCompleted) {
            // Null tells the caller the item was skipped, not run.
            item.onResult(null)
            continue
        }
        // Record the sequence before running, so a later item with the same or lower sequence is
        // skipped even when this one fails or throws.
        completed.set(source, item.sequence)
        val result = try {
            item.action()
        } catch (error: Exception) {
            // Cancellation must propagate; only ordinary exceptions count as a failed item.
            if (error is CancellationException) throw error
            false
        }
        if (result) {
            request.lastSucceeded.set(source, item.sequence)
        } else {
            request.failureCounts.incrementAndGet(source)
        }
        item.onResult(result)
    }
}

/** Collects one source into the shared channel; the last collector to finish closes it. */
private suspend fun drainSource(
    queues: Array<Flow<Any?>>,
    index: Int,
    pending: AtomicInteger,
    sink: Channel<Any?>,
) {
    try {
        queues[index].collect { value -> sink.send(IndexedValue(index, value)) }
    } finally {
        // This runs after normal completion, failure or cancellation alike, so the channel closes
        // exactly once, when the last source ends.
        if (pending.decrementAndGet() == 0) sink.close(null)
    }
}
