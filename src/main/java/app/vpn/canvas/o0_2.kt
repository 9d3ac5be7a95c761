package app.vpn.canvas

import android.graphics.RectF
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.toAndroidRectF
import androidx.compose.ui.graphics.toArgb

/**
 * Compose UI's RectangleShape, Rect.toAndroidRectF and Color.toArgb under the name that the
 * decompiled files call them by. Colors travel as their packed Long value.
 */
object o0_2 {
    @JvmField
    val a_3: Shape = RectangleShape

    @JvmStatic
    fun y(rect: Rect): RectF = rect.toAndroidRectF()

    @JvmStatic
    fun z(color: Long): Int = Color(color.toULong()).toArgb()
}
