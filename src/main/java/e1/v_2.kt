package e1

import androidx.compose.ui.graphics.Color

/**
 * Compose UI's Color constants and alpha copy under the name that the decompiled files call them by.
 * Colors travel as their packed Long value.
 */
object v_2 {
    @JvmField
    val b: Long = Color.Black.value.toLong()

    @JvmField
    val c: Long = Color.White.value.toLong()

    @JvmStatic
    fun b(alpha: Float, color: Long): Long = Color(color.toULong()).copy(alpha = alpha).value.toLong()
}
