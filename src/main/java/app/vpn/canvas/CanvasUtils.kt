/*
 * Exposes one shared Android Canvas and unwraps a Compose canvas to the Android Canvas behind it.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.vpn.canvas

import android.graphics.Canvas
import androidx.compose.ui.graphics.AndroidCanvas
import androidx.compose.ui.graphics.Canvas as ComposeCanvas

object CanvasUtils {
    @JvmField
    val sharedCanvas = Canvas()

    @JvmStatic
    fun toAndroidCanvas(composeCanvas: ComposeCanvas): Canvas {
        // Throws ClassCastException for any Compose canvas that is not an AndroidCanvas.
        return (composeCanvas as AndroidCanvas).internalCanvas
    }
}
