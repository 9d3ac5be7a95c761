@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package l0

import androidx.compose.runtime.Composer
import kotlin.time.DurationUnit
import kotlin.time.TimeSource

/**
 * Small helpers that R8 outlined from the app's code (hash steps, a node's key-hash update, string
 * building, elapsed time) under the name that the decompiled files call them by.
 */
object m_2 {
    /** The key-hash half of Updater.set: stores the hash and applies block to the node with it. */
    @JvmStatic
    fun n(hash: Int, composer: Composer, value: Int, block: Function2<*, *, *>) {
        composer.updateRememberedValue(hash)
        @Suppress("UNCHECKED_CAST")
        composer.apply(value, block as Function2<Any?, Int, Unit>)
    }

    /** One data-class hash step for a Boolean field: (hash + field's hash) * factor. */
    @JvmStatic
    fun d(hash: Int, factor: Int, value: Boolean): Int = (hash + value.hashCode()) * factor

    /** One data-class hash step for a Long field: (hash + field's hash) * factor. */
    @JvmStatic
    fun e(hash: Int, value: Long, factor: Int): Int = (hash + value.hashCode()) * factor

    @JvmStatic
    fun s(builder: StringBuilder, first: String?, firstValue: Any?, second: String?, secondValue: Any?) {
        builder.append(first)
        builder.append(firstValue)
        builder.append(second)
        builder.append(secondValue)
    }

    /** Milliseconds elapsed since a TimeSource.Monotonic mark, given as its raw reading. */
    @JvmStatic
    fun b(mark: Long): Double =
        TimeSource.Monotonic.ValueTimeMark(mark).elapsedNow().toDouble(DurationUnit.MILLISECONDS)

    /** Milliseconds elapsed since a TimeSource.Monotonic mark. */
    @JvmStatic
    fun b(mark: TimeSource.Monotonic.ValueTimeMark): Double =
        mark.elapsedNow().toDouble(DurationUnit.MILLISECONDS)
}
