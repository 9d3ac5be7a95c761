package d4

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onEach

/**
 * kotlinx.coroutines' flow operators under the name that the decompiled SDK files call them by:
 * kind 4 is onEach with the action, kind 1 is catch with the handler.
 */
@Suppress("UNCHECKED_CAST")
class q_2(private val upstream: Flow<Any?>, private val kind: Int, private val action: Any) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) = when (kind) {
        4 -> upstream.onEach(action as suspend (Any?) -> Unit).collect(collector)
        else -> upstream.catch(action as suspend FlowCollector<Any?>.(Throwable) -> Unit).collect(collector)
    }
}
