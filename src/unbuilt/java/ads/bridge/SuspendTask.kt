/*
 * Runs as a coroutine body in one of two modes, chosen by which constructor built it. Fetch mode
 * loads a resource through CacheFile.load, passing a ProgressRelay for progress, and sends one
 * AdEvent describing the success or failure into the ProducerScope it is invoked with. Combine
 * mode launches one FlowSlotCollector per flow, all feeding indexed values into one shared
 * channel. It then calls the transform with the latest value of every flow once each flow has
 * produced a value, and again after each later batch.
 */
package ads.bridge

import com.alsazo.app.vpn.FlowSlotCollector
import events.AdEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import loader.load
import model.Failure
import ads.model.LoadResult
import ads.model.ResponseHolder
import model.ResultSource
import ads.model.Success
import org.json.JSONArray
import sentinel.Sentinels
import view.CacheFile
import java.util.concurrent.atomic.AtomicInteger

/**
 * Coroutine body with two modes:
 *  - mode 0: loads a resource and sends the outcome as an event.
 *  - mode 1: combines the latest values of several flows and hands them
 *    to a transform once every flow has produced a value.
 */
class SuspendTask : suspend (CoroutineScope) -> Unit {
    /**
     * 0 selects fetch and 1 selects combine. Fields that belong to the other mode are null or
     * zero, and the run methods cast them back on the assumption that the matching constructor was
     * used.
     */
    private val mode: Int
    private val flows: Array<out Flow<Any?>>?
    private val transform: (suspend (FlowCollector<Any?>, Array<Any?>) -> Unit)?
    private val collector: FlowCollector<Any?>?
    private val client: CacheFile?
    private val query: String?
    private val holder: ResponseHolder?
    private val proxies: JSONArray?
    private val index: Int
    private val phase: Int
    private val resolveId: String?

    constructor(
        transform: suspend (FlowCollector<Any?>, Array<Any?>) -> Unit,
        collector: FlowCollector<Any?>,
        flows: Array<out Flow<Any?>>
    ) {
        mode = 1
        this.flows = flows
        this.transform = transform
        this.collector = collector
        client = null
        query = null
        holder = null
        proxies = null
        index = 0
        phase = 0
        resolveId = null
    }

    constructor(
        client: CacheFile,
        query: String?,
        holder: ResponseHolder,
        proxies: JSONArray,
        index: Int,
        phase: Int,
        resolveId: String
    ) {
        mode = 0
        this.client = client
        // The query may be null here, but runFetch dereferences it with !!, so fetch mode needs a
        // non-null query by the time it runs.
        this.query = query
        this.holder = holder
        this.proxies = proxies
        this.index = index
        this.phase = phase
        this.resolveId = resolveId
        flows = null
        transform = null
        collector = null
    }

    override suspend fun invoke(scope: CoroutineScope) {
        if (mode == 0) runFetch(scope) else runCombine(scope)
    }

    @Suppress("UNCHECKED_CAST")
    private suspend fun runFetch(scope: CoroutineScope) {
        // The scope must be a ProducerScope of AdEvent, such as the one a channelFlow or produce
        // builder supplies; any other scope makes this cast throw.
        val producer = scope as ProducerScope<AdEvent>
        val resolveId = this.resolveId as String

        val result: LoadResult = (client as CacheFile).load(
            query!!,
            holder as ResponseHolder,
            proxies as JSONArray,
            index,
            phase,
            progress = ProgressRelay(producer, resolveId, null)
        )

        when (result) {
            is Success -> {
                val size = result.content.size
                val source = result.source
                val from = source.name.lowercase()

                // Nothing was transferred when the result came from local storage
                val transferred = if (source == ResultSource.LOCAL) 0L else size
                // Example: 2048 bytes loaded from LOCAL give transferred 0 and size 2048, while
                // the same bytes from any other source give 2048 for both. The source name is
                // lowercased, so LOCAL is reported as local.
                val event = AdEvent(resolveId, 100, transferred, size, true, null, from)

                producer.send(event)
            }
            is Failure -> {
                val from = result.source.name.lowercase()
                // A failure reports zero bytes transferred and no size, and the name of the error
                // enum goes where a success passes null.
                val event = AdEvent(resolveId, null, 0L, null, true, result.error.name, from)

                producer.send(event)
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    private suspend fun runCombine(scope: CoroutineScope) {
        val flows = this.flows as Array<out Flow<Any?>>
        val collector = this.collector as FlowCollector<Any?>
        val transform = this.transform as suspend (FlowCollector<Any?>, Array<Any?>) -> Unit
        val notReceived = Sentinels.UNINITIALIZED

        val size = flows.size
        // With no flows there is nothing to combine: no collectors are launched and the transform
        // is never called.
        if (size == 0) {
            return
        }

        // Every slot of latest starts as the UNINITIALIZED sentinel, and slots are compared to it
        // by identity, so a flow that emits null still counts as received. The pending variable
        // counts the slots that still hold the sentinel.
        val latest = arrayOfNulls<Any>(size)
        latest.fill(notReceived, 0, size)
        // The channel buffers up to one value per flow before senders suspend.
        val results = Channel<IndexedValue<Any?>>(size)
        val activeFlows = AtomicInteger(size)
        var pending = size

        for (slot in 0 until size) {
            scope.launch(block = FlowSlotCollector(flows, slot, activeFlows, results, null))
        }

        // Each roundOfSlot entry stamps its slot with the round in which the slot last got a
        // value. The round is a Byte that wraps after 256 increments, and it becomes 1 before the
        // first receive, so the zeroed stamps do not match the first round.
        val roundOfSlot = ByteArray(size)
        var round: Byte = 0
        while (true) {
            round = (round + 1).toByte()
            // Suspends for the first value of a round; once the channel is closed and drained,
            // receiveCatching fails and the outer loop ends.
            var element = results.receiveCatching().getOrNull() ?: break
            while (true) {
                val slot = element.index
                val previous = latest[slot]
                latest[slot] = element.value
                if (previous === notReceived) {
                    pending--
                }
                // A second value for the same slot ends the round so each value reaches the transform
                if (roundOfSlot[slot] == round) {
                    break
                }
                roundOfSlot[slot] = round
                // Values already buffered are taken without suspending, and an empty channel also
                // ends the round. Example with two slots: buffered (0,a), (1,b), (0,c) stamps
                // slots 0 and 1, then (0,c) overwrites a and ends the round, so the transform sees
                // [c, b].
                element = results.tryReceive().getOrNull() ?: break
            }
            if (pending == 0) {
                // The transform receives the live latest array itself, which later rounds keep
                // overwriting.
                transform(collector, latest)
            }
        }
    }
}
