package b0

import androidx.compose.ui.graphics.Color

/**
 * Compose UI's Color constants and alpha copy under the name that the decompiled files call them by.
 * Colors travel as their packed Long value.
 */
object u_2 {
    @JvmField
    val b: Long = Color.Black.value.toLong()

    @JvmField
    val c: Long = Color.White.value.toLong()

    @JvmField
    val f: Long = Color.Transparent.value.toLong()

    @JvmField
    val g: Long = Color.Unspecified.value.toLong()

    @JvmStatic
    fun b(alpha: Float, color: Long): Long = Color(color.toULong()).copy(alpha = alpha).value.toLong()
}
