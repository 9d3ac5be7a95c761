package Y3

import kotlin.time.Duration

/** Kotlin's Duration (kotlin.time) under the name that the decompiled SDK files call it by: c is inWholeMilliseconds. */
object a_2 {
    @JvmStatic
    @JvmName("c")
    fun c(duration: Duration): Long = duration.inWholeMilliseconds
}
