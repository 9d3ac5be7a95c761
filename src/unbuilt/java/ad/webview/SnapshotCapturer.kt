/*
 * Turns the view held by a ResponseHolder into a bitmap, then either hands it to a background
 * uploader with a new id or compresses it to JPEG bytes. The view is read on the main dispatcher
 * and compression and upload use the IO dispatcher. Rendering goes through a shared cache that
 * captureMutex guards.
 */
package ad.webview

import ads.model.ResponseHolder
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import com.google.android.gms.internal.play_billing.p0_2
import java.io.ByteArrayOutputStream
import java.lang.ref.WeakReference
import java.util.UUID
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

class SnapshotCapturer(
    val ioDispatcher: CoroutineDispatcher,
    val mainDispatcher: CoroutineDispatcher,
    val uploadContext: p0_2,
    val uploader: ImageWorkers
) {
    /**
     * SupervisorJob keeps one failed upload or cache-expiry job from cancelling the other jobs in
     * this scope.
     */
    val scope = CoroutineScope(SupervisorJob() + ioDispatcher)
    val captureMutex = Mutex()

    var lastCaptureTime = 0L
    val throttleMillis = 2_000L // 2 seconds
    val clock: () -> Long = { System.currentTimeMillis() }
    var cachedBitmap: Bitmap? = null
    var cachedViewRef: WeakReference<View>? = null
    var pendingJob: Job? = null
    /**
     * Returns the random id at once, while the upload runs later in scope; the caller cannot learn
     * here whether the upload succeeded.
     */
    suspend fun captureAndStore(responseHolder: ResponseHolder, quality: Int, scale: Double): String {
        val view = captureBitmap(responseHolder) // UI thread
        val bitmap = getBitmapCached(view)
        val id = UUID.randomUUID().toString()

        // A quality of 100 or more asks for an immediate upload; 80, for example, does not.
        val uploadNow = quality >= 100
        scope.launch {
            uploader.invoke(
                capture = bitmap,
                uploadImmediately = uploadNow,
                quality = quality,
                capturer = this@SnapshotCapturer,
                uuid = id,
                scale = scale
            )
        }

        return id
    }


    /**
     * The result is the JPEG ByteArray, typed as Any?.
     */
    suspend fun captureAndSend(quality: Int, responseHolder: ResponseHolder): Any? {
        val view = captureBitmap(responseHolder)
        val bitmap = getBitmapCached(view)
        return withContext(ioDispatcher) {
            val stream = ByteArrayOutputStream()
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, stream)
            stream.toByteArray()
        }
    }

    suspend fun getBitmapCached(view: View): Bitmap {
        captureMutex.withLock {
            val currentTime = clock()
            // Views are compared by identity; once the weak reference is cleared, get() is null
            // and never matches.
            val isSameView = cachedViewRef?.get() === view
            // Capture at t=1000, then the same view at t=2500: 1500 < 2000, so the cache is
            // reused. At t=3000 the gap is 2000, which is not below 2000, so the view is rendered
            // again.
            val shouldUseCache = cachedBitmap != null &&
                    isSameView &&
                    (currentTime - lastCaptureTime) < throttleMillis

            if (shouldUseCache) return cachedBitmap!!

            // Render the view into a new bitmap on the capture dispatcher
            val newBitmap = withContext(uploadContext.v as CoroutineDispatcher) {
                // A view with zero width or height makes createBitmap throw, and the cache is left
                // unchanged.
                val rendered = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
                view.draw(Canvas(rendered))
                rendered
            }

            cachedBitmap = newBitmap
            cachedViewRef = WeakReference(view)
            // The timestamp is the one read before rendering, so the 2-second window runs from the
            // start of this capture.
            lastCaptureTime = currentTime

            // Cancelling the earlier expiry job keeps it from clearing this new bitmap before its
            // own window ends.
            pendingJob?.cancel()
            // Drop the cached snapshot once the throttle window has passed
            pendingJob = scope.launch {
                delay(throttleMillis)
                // The clear takes the same lock, so it cannot run while another caller is reading
                // or filling the cache.
                captureMutex.withLock {
                    cachedBitmap = null
                    cachedViewRef = null
                }
            }

            return newBitmap
        }
    }

    suspend fun captureBitmap(responseHolder: ResponseHolder): View = withContext(mainDispatcher) { responseHolder.view }
}
