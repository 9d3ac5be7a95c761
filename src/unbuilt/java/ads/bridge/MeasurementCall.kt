/*
 * Registers an attribution source or trigger for a URL with the measurement manager, then suspends
 * until the platform callback resumes it. Call type 0 registers a source, which also needs the
 * last touch event on the current ad view. Any other call type registers a trigger. Each path
 * returns false early when its prerequisites are missing.
 */
package ads.bridge

import android.view.InputEvent
import app.display.AdViewHolder
import app.display.SuspendCallback
import ads.model.ResponseHolder
import ads.attribution.AndroidAttribution
import ads.attribution.ContinuationReceiver
import kotlinx.coroutines.asExecutor
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class MeasurementCall(private val AndroidAttribution: AndroidAttribution, private val responseHolder: ResponseHolder, private val callType: Int) : SuspendCallback {


  override suspend fun invoke(params: Array<Any?>): Any? {
    val url = (params[0] as String)
    when (this.callType) {
      AD_SERVICE_SOURCE -> { // Ad service source
        if (AndroidAttribution.measurementManager() == null) {
          return false
        }

        // A source needs both a current view and a recorded touch event; if either is absent the
        // call returns false. The view must be an AdViewHolder, otherwise the cast throws.
        val adView = responseHolder.adDisplay?.currentView() ?: return false
        val touchEvent = (adView as AdViewHolder).touchTracker?.lastTouchEvent?.value as InputEvent? ?: return false

        return suspendCoroutine { continuation ->

          AndroidAttribution.measurementManager()?.registerSource(AndroidAttribution.attributionUri(url, responseHolder),
                                                 touchEvent, AndroidAttribution.dispatchers.background.asExecutor(), ContinuationReceiver(continuation, 1))
          ?: continuation.resume(false)
        }
      } // Ad service trigger
      else -> {
        if (AndroidAttribution.measurementManager() == null) {
          return false
        }
        // Resumed by the ContinuationReceiver tagged 2, or resumed with false if the manager is
        // gone by the time of the call.
        return suspendCoroutine { continuation ->
          AndroidAttribution.measurementManager()?.registerTrigger(AndroidAttribution.attributionUri(url, responseHolder),
          AndroidAttribution.dispatchers.background.asExecutor(), ContinuationReceiver(continuation, 2))
          ?: continuation.resume(false)
        }
      }
    }
  }


  companion object {
    const val AD_SERVICE_SOURCE: Int = 0
  }
}
