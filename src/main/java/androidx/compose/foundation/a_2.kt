package androidx.compose.foundation

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.semantics.Role

/**
 * Compose foundation's background and clickable modifiers under the name that the decompiled files
 * call them by.
 */
object a_2 {
    /** `Modifier.background(color, shape)`; the color comes as its packed Long value. */
    @JvmStatic
    fun b(modifier: Modifier, color: Long, shape: Shape): Modifier =
        modifier.background(Color(color.toULong()), shape)

    /**
     * The library's `clickable$default`: mask bit 1 takes enabled = true, bit 4 role = null (no
     * label is ever passed).
     */
    @JvmStatic
    @JvmName("e")
    fun e(modifier: Modifier, enabled: Boolean, role: Role?, onClick: () -> Unit, mask: Int): Modifier =
        modifier.clickable(
            enabled = if (mask and 1 != 0) true else enabled,
            role = if (mask and 4 != 0) null else role,
            onClick = onClick,
        )
}
