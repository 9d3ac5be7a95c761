/*
 * Emits a running fold: first the initial pair, then for each item the block's result on the
 * previous accumulated value and that item, so n items give n+1 emissions.
 */
package app.flow3

class FlatMapCoroutine(
    private val initial: Pair<*, *>,
    private val items: kotlin.collections.Iterable<Any?>,
    private val mapBlock: (Any?, Any?) -> Any?,
) {
    suspend fun collect(collector: suspend (Any?) -> Unit) {
        collector(initial)
        var accumulator: Any? = initial
        val iter = items.iterator()
        while (iter.hasNext()) {
            val item: Any? = iter.next()
            val inner = mapBlock.invoke(accumulator, item)
            accumulator = inner
            collector(inner)
        }
    }
}
