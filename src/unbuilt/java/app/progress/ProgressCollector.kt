/*
 * Hands the settings' source channel to a body as a flow and afterwards checks that the body
 * collected it to the end. It does nothing when the owner is disabled.
 */
package app.progress

import app.collect.CollectSettings
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.consumeAsFlow
import kotlinx.coroutines.flow.onCompletion

internal class ProgressCollector(
        private val owner: SessionConfig,
        private val body: suspend (Flow<Any?>) -> Unit,
        private val settings: CollectSettings,
) : suspend (CoroutineScope) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        if (!owner.enabled) return
        var done = false
        val flow = (settings.source as ReceiveChannel<Any?>).consumeAsFlow()
        body(flow.onCompletion { done = true })
        // done becomes true only through onCompletion, which runs when collection ends normally,
        // with an error or by cancellation. A body that returns without collecting fails with
        // IllegalStateException.
        check(done) { "You must collect the progress flow" }
    }
}
