/*
 * Keeps one shared blank Android canvas and unwraps a Compose canvas to its backing Android
 * canvas; the unwrap throws if the canvas is not an AndroidCanvas.
 */
package app.graphics

import android.graphics.Canvas
import androidx.compose.ui.graphics.AndroidCanvas

internal object AndroidCanvasAccess {
    val EmptyCanvas: Canvas = android.graphics.Canvas()

    fun androidx.compose.ui.graphics.Canvas.toAndroidCanvas(): Canvas = (this as AndroidCanvas).internalCanvas
}
