package e7

import androidx.compose.foundation.border
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp

/**
 * Compose foundation's Modifier.border and two merged icon caches under the name that the decompiled
 * files call them by. The width arrives as the Dp's raw Float, the color as its packed Long value.
 */
object f_2 {
    /** Cache of the "Filled.Description" icon the settings screen builds once. */
    @JvmField
    var d: ImageVector? = null

    /** Cache of the "Filled.Settings" icon the home screen builds once. */
    @JvmField
    var e: ImageVector? = null

    @JvmStatic
    fun s(modifier: Modifier, width: Float, color: Long, shape: Shape): Modifier =
        modifier.border(width.dp, Color(color.toULong()), shape)
}
