package com.alsazo.app.vpn

import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow

/** Runs queued items one at a time, skipping any item not newer than the last one started for its kind. */
internal suspend fun drainQueue(request: TrafficCounters) {
    val completed = request.totals
    for (item in request.queue) {
        val source = item.type.ordinal
        val alreadyCompleted = item.amount <= completed.get(source)
        if (alreadyCompleted) {
            // Null tells the caller the item was skipped, not run.
            item.callback.invoke(null)
            continue
        }
        // Record the sequence before running, so a later item with the same or lower sequence is
        // skipped even when this one fails or throws.
        completed.set(source, item.amount)
        val result = try {
            @Suppress("UNCHECKED_CAST") (item.block as suspend () -> Boolean)()
        } catch (error: Exception) {
            // Cancellation must propagate; only ordinary exceptions count as a failed item.
            if (error is CancellationException) throw error
            false
        }
        if (result) {
            request.peaks.set(source, item.amount)
        } else {
            request.current.incrementAndGet(source)
        }
        item.callback.invoke(result)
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
