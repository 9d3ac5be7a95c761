package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

/**
 * Compose's size modifiers (Size.kt) under the name that the decompiled files call them by.
 */
object c_2 {
    /** `Modifier.fillMaxHeight()`, the library's FillWholeMaxHeight element. */
    @JvmField
    val b: Modifier = Modifier.fillMaxHeight()

    /** `Modifier.fillMaxSize()`, the library's FillWholeMaxSize element. */
    @JvmField
    val c: Modifier = Modifier.fillMaxSize()

    @JvmStatic
    fun b(modifier: Modifier, fraction: Float): Modifier = modifier.fillMaxWidth(fraction)

    @JvmStatic
    fun c(modifier: Modifier, height: Float): Modifier = modifier.height(Dp(height))

    @JvmStatic
    fun i(modifier: Modifier, size: Float): Modifier = modifier.size(Dp(size))

    @JvmStatic
    fun l(width: Float): Modifier = Modifier.width(Dp(width))

    /** `Modifier.wrapContentSize()`, centring the content in the space it is given. */
    @JvmStatic
    fun n(modifier: Modifier): Modifier = modifier.wrapContentSize()
}
