@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package pd

import kotlin.time.TimeSource

/**
 * The Kotlin runtime's monotonic time source under the name that the decompiled files call it by.
 */
object d_2 {
    /** markNow, as the raw reading of the mark that the callers keep in a Long. */
    @JvmStatic
    fun b(): Long = TimeSource.Monotonic.markNow().reading
}
