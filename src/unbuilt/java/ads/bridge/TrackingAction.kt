/*
 * Lets bridge calls drive a ResponseHolder. Kind 0 sets its duration flow, kind 1 emits a token
 * event through EventHub, and any other kind replaces the tracking token from a JSON argument.
 */
package ads.bridge

import org.json.JSONObject
import app.display.SuspendCallback
import ads.model.ResponseHolder
import app.display.EventHub
import app.display.TokenEvent
import util.decodeByteString
import kotlin.time.DurationUnit
import kotlin.time.toDuration

class TrackingAction(private val context: ResponseHolder, private val kind: Int) : SuspendCallback {
    override suspend fun invoke(callScheme: Array<Any?>): Any? {
        when (kind) {
            0 -> {
                // The argument must be an Int. For example, 30 becomes a 30-second Duration, while
                // a Long or Double fails the cast.
                val seconds = callScheme[0] as Int
                context.durationFlow.value = seconds.toDuration(DurationUnit.SECONDS)
            }
            1 -> {
                val code = callScheme[0] as Int
                // The stored token bytes are read as UTF-8 text at the moment the event is built.
                val tt = context.trackingToken.toStringUtf8()
                val event = TokenEvent(tt, code)
                EventHub.tokenEvents.emit(event)
            }
            else -> {
                // A missing or empty trackingToken leaves the current token unchanged.
                val tt = (callScheme[0] as JSONObject).optString("trackingToken")
                if (tt != null && tt.isNotEmpty()) {
                    context.trackingToken = decodeByteString(tt)
                }
            }
        }
        // Every kind returns Unit.
        return Unit
    }
}
