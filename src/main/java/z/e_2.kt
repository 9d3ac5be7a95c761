package z

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp

/**
 * Compose foundation's CircleShape and RoundedCornerShape(Dp) under the name that the decompiled
 * files call them by. The corner size arrives as the Dp's raw Float.
 */
object e_2 {
    @JvmField
    val a: RoundedCornerShape = CircleShape

    @JvmStatic
    fun a(size: Float): RoundedCornerShape = RoundedCornerShape(size.dp)
}
