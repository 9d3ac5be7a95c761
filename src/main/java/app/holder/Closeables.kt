package app.holder

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

/** Small lifecycle helpers of the SDK's client, under the name that its files call them by. */
object Closeables {
    /** Suspends until the producer's channel is closed, then runs the block. */
    @JvmStatic
    suspend fun awaitClose(scope: ProducerScope<*>, block: () -> Unit) = scope.awaitClose(block)

    /** A scope's tag must name it. */
    @JvmStatic
    fun requireTag(tag: String) {
        require(tag.isNotBlank()) { "tag must not be blank" }
    }
}
