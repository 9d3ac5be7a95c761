/*
 * Implements an immutable, singly linked coroutine context. Each node holds one element, and its
 * left side is either another node or the innermost context. Lookups, removals and folds walk the
 * chain from this node inward. Equality is order-insensitive: the node counts must match and each
 * element must be found by key with an equal value, with a hash sum that agrees.
 */
package coroutine.context

import java.io.Serializable
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/**
 * Context made of one [element] followed by the elements of [left].
 */
class CombinedContext(
    val element: CoroutineContext.Element,
    val left: CoroutineContext
) : CoroutineContext, Serializable {
    /**
     * Checks each node's element before moving inward, so the outermost element with a matching
     * key wins. The final non-combined left answers through its own get, which returns null when
     * nothing matches.
     */
    override fun <E : CoroutineContext.Element> get(key: CoroutineContext.Key<E>): E? {
        // The walk is iterative, so the stack stays flat however long the chain grows.
        var current = this
        while (true) {
            current.element[key]?.let { return it }
            val next = current.left
            if (next is CombinedContext) {
                current = next
            } else {
                return next[key]
            }
        }
    }

    /**
     * Counts this node plus each combined node along left. The innermost non-combined context is
     * not counted, so (a, (b, c)) gives 2. Both sides of equals use this same measure.
     */
    private val size: Int
        get() {
            var size = 1
            var current = left
            while (current is CombinedContext) {
                size++
                current = current.left
            }
            return size
        }

    /**
     * An element counts as present only when the one found under its key is equal to it, not just
     * when the key is present.
     */
    private fun contains(element: CoroutineContext.Element): Boolean =
        this[element.key] == element

    /**
     * Walks every node of the given context and stops at the first element not found here.
     */
    private fun containsAll(context: CombinedContext): Boolean {
        var cur = context
        while (true) {
            if (!contains(cur.element)) return false
            val next = cur.left
            if (next is CombinedContext) {
                cur = next
            } else {
                // The chain is expected to end in an Element; the cast throws if it ends in any
                // other context.
                return contains(next as CoroutineContext.Element)
            }
        }
    }

    /**
     * The size check first rules out contexts with a different node count. containsAll then
     * matches the elements one by one, whatever their order.
     */
    override fun equals(other: Any?): Boolean =
        this === other || other is CombinedContext && other.size == size && other.containsAll(this)

    /**
     * This is the sum of the element hashes plus the innermost context's hash, so nesting order
     * does not change it, in line with equals.
     */
    override fun hashCode(): Int = left.hashCode() + element.hashCode()

    /**
     * Folds the left side first, so the operation sees the innermost element first and this node's
     * element last.
     */
    override fun <R> fold(
        initial: R,
        operation: (R, CoroutineContext.Element) -> R
    ): R = operation(left.fold(initial, operation), element)

    override fun minusKey(key: CoroutineContext.Key<*>): CoroutineContext {
        // When this node holds the key, dropping the node means returning its left side unchanged.
        element[key]?.let { return left }
        val newLeft = left.minusKey(key)
        return when {
            // When nothing was removed inward, this same instance is returned, so callers can
            // detect no change by identity.
            newLeft === left -> this
            // When the left side became empty, the lone element stands as the context, with no
            // node wrapping it.
            newLeft === EmptyCoroutineContext -> element
            else -> CombinedContext(element, newLeft)
        }
    }

    /**
     * Uses fold order, so (a, (b, c)) prints as "[c, b, a]".
     */
    override fun toString(): String = "[" + fold("") { acc, element ->
        if (acc.isEmpty()) element.toString() else "$acc, $element"
    } + "]"
}
