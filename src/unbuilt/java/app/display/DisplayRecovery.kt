/*
 * Tries to restore a full-screen ad display after its screen is destroyed from outside, recording
 * analytics events along the way. onExternalDestroy uses an atomic flag so that only one attempt
 * runs at a time, then hands off to runRecovery. runRecovery rejects the attempt at the first
 * failed check, in order: task removed, too long in the background, no foreground activity within
 * 5 s, an activity different from the host's, and no confirmation within 5 s. Each rejection goes
 * through reportFailure with its own reason string. buildIntent builds the relaunch intent flagged
 * as a reattach.
 */
package app.display

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.SystemClock
import com.unity3d.ads.adplayer.AdTaskRemovalDetectionService
import com.unity3d.ads.adplayer.FullScreenWebViewDisplay
import ads.model.ResponseHolder
import app.coroutine.TaskContinuation
import app.flow2.SuspendBlock
import app.identity.DataSource
import app.identity.OrientationState
import app.identity.SessionRepository
import ipc.Timeouts
import ad.webview.ClockSource
import app.analytics.AnalyticsEvents
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong
import kotlinx.coroutines.withTimeoutOrNull
import org.json.JSONObject

class DisplayRecovery(
    @JvmField val opportunityId: String,
    @JvmField val host: ResponseHolder?,
    @JvmField val config: SessionRepository,
    @JvmField val timeouts: Timeouts,
    @JvmField val analytics: ClockSource,
    @JvmField val context: Context,
    @JvmField val orientationState: OrientationState,
    @JvmField val showOptions: Dispatcher,
) {
    @JvmField val destroyed = AtomicBoolean(false)
    /**
     * Holds a SystemClock.elapsedRealtime timestamp; 0 means no background time is known, and
     * runRecovery then skips the age check.
     */
    @JvmField val backgroundedAt = AtomicLong(0L)

    fun buildIntent(context: Context, flags: Int): Intent = Intent(context, FullScreenWebViewDisplay::class.java).apply {
        putExtra("opportunityId", opportunityId)
        // When no options are present, the extra is left out entirely rather than written as empty
        // JSON.
        showOptions.options?.let { putExtra("showOptions", JSONObject(it).toString()) }
        addFlags(flags)
        // The orientation value is cast to Number, so a non-numeric value throws
        // ClassCastException here.
        putExtra("orientation", (orientationState.orientation.value as Number).toInt())
        putExtra("isRecoveryReattach", true)
    }

    fun reportFailure(reason: String) {
        AnalyticsEvents.trackEvent(analytics, "native_show_display_recovery_failure", null, mapOf("reason" to reason), null, host, null, null, 234)
    }

    suspend fun onExternalDestroy(taskRemoved: Boolean): Boolean {
        // A call made while the flag is already set returns true without doing any work. The flag
        // is cleared again only after a successful recovery, so after a failure every later call
        // also returns true at once.
        if (!destroyed.compareAndSet(false, true)) return true
        return try {
            AnalyticsEvents.trackEvent(analytics, "native_show_display_external_destroy", null, null, null, host, null, null, 238)
            // The service flag is read and reset in one step, so a later call cannot see the same
            // value.
            val removed = AdTaskRemovalDetectionService.t.getAndSet(false)
            // When the caller reports the task as removed, recovery is skipped and this returns
            // false.
            val success = !taskRemoved && runRecovery(this, removed)
            if (success) {
                destroyed.set(false)
            }
            success
        } catch (e: CancellationException) {
            // Cancellation is rethrown so the caller's coroutine still cancels. Any other error
            // counts as a failed recovery.
            throw e
        } catch (e: Throwable) {
            false
        }
    }


    companion object {
        @JvmStatic
        suspend fun runRecovery(recovery: DisplayRecovery, taskRemoved: Boolean): Boolean {
            val analytics = recovery.analytics
            AnalyticsEvents.trackEvent(analytics, "native_show_display_recovery_attempt", null, null, null, recovery.host, null, null, 238)
            if (taskRemoved) {
                recovery.reportFailure("task_removed")
                return false
            }
            val backgroundedAt = recovery.backgroundedAt.get()
            if (backgroundedAt != 0L) {
                val elapsed = SystemClock.elapsedRealtime() - backgroundedAt
                val configured = (recovery.config as DataSource).getConfiguration().getRecoveryBackgroundTimeout()
                // A configured value of 0 means the default limit applies.
                val maxBackgroundAge = if (configured == 0) null else configured
                // Example: with a configured value of 0, the limit is 30000 ms, so a display
                // backgrounded 31 s ago fails. With 60000 configured, 45 s passes.
                if (elapsed > (maxBackgroundAge?.toLong() ?: 30000L)) {
                    recovery.reportFailure("background_age_exceeded")
                    return false
                }
            }
            // Waits up to 5000 ms for an Activity. A timeout gives null.
            val activity = withTimeoutOrNull(5000L, TaskContinuation(recovery, null, 11)) as Activity?
            if (activity == null) {
                recovery.reportFailure("foreground_timeout")
                return false
            }
            val hostActivity = recovery.host?.activityRef?.get() as Activity?
            if (hostActivity != null && hostActivity != activity) {
                recovery.reportFailure("host_mismatch")
                return false
            }
            val confirmed = withTimeoutOrNull(5000L, SuspendBlock(recovery, activity, null, 9)) as RecoveredDisplay?
            return if (confirmed != null) {
                AnalyticsEvents.trackEvent(analytics, "native_show_display_recovery_success", null, null, null, recovery.host, null, null, 238)
                true
            } else {
                recovery.reportFailure("confirm_timeout")
                false
            }
        }
    }
}
