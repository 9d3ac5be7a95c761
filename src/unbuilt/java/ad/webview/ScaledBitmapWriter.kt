/*
 * Shrinks a bitmap by a scale factor, encodes it as PNG or JPEG, and stores the bytes with their
 * MIME type under cacheKey on the uploader's dispatcher.
 */
package ad.webview

import android.graphics.Bitmap
import java.io.ByteArrayOutputStream
import kotlin.math.roundToInt
import kotlinx.coroutines.withContext

private class ScaledBitmapWriter(
    private val scale: Double,
    private val bitmap: Bitmap,
    private val usePng: Boolean,
    private val quality: Int,
    private val options: SnapshotCapturer,
    private val cacheKey: String,
) {
    suspend fun write() {
        // Any failure while scaling, encoding or storing is ignored.
        runCatching {
            // A scale of 1.0 or more keeps the original size, so bitmaps are never enlarged.
            val scaled = if (scale >= 1.0) {
                bitmap
            } else {
                // For example, 1080×1920 at 0.25 gives 270×480; the floor of 1 keeps very small
                // results from reaching zero.
                val targetWidth = (bitmap.width * scale).roundToInt().coerceAtLeast(1)
                val targetHeight = (bitmap.height * scale).roundToInt().coerceAtLeast(1)
                Bitmap.createScaledBitmap(bitmap, targetWidth, targetHeight, true)
            }
            val stream = ByteArrayOutputStream()
            if (usePng) {
                // PNG is lossless, so the quality setting applies only to JPEG.
                scaled.compress(Bitmap.CompressFormat.PNG, 100, stream)
            } else {
                scaled.compress(Bitmap.CompressFormat.JPEG, quality, stream)
            }
            // Only the scaled copy is recycled; the caller's bitmap is left usable.
            if (scaled !== bitmap) {
                scaled.recycle()
            }
            val uploader = options.uploader
            val bytes = stream.toByteArray()
            val mimeType = if (usePng) "image/png" else "image/jpeg"
            withContext(uploader.dispatcher) {
                uploader.store(cacheKey, bytes, mimeType)
            }
        }
    }
}
