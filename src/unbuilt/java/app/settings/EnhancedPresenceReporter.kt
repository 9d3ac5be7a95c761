/*
 * Holds default suspend bodies for six unrelated tasks that share no state: building a diagnostics
 * report for the clipboard, resolving the name for an ad operation request, folding data
 * migrations, forwarding channel values to launched handlers, running one exclusive mutation at a
 * time, and driving a recomposer with animation-scale tracking. Most of them hand off to a
 * launched coroutine or a withContext block. Several rely on an ordered handoff. A mutation first
 * wins an atomic job swap and then takes the mutex. Migrations each see the data that the one
 * before produced.
 */
package app.settings

import android.content.Context
import android.view.View
import android.widget.Toast
import com.alsazo.app.R
import com.alsazo.app.data.repository.MigrationCleanup
import com.unity3d.ads.MediationInfo
import data.RuntimeEventsTask
import kotlin.jvm.internal.Ref.ObjectRef
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.CancellationException
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import androidx.compose.runtime.State
import app.ads2.r0_2
import androidx.compose.runtime.Recomposer
import androidx.compose.runtime.MutableState
import n.j0_2
import n.k0_2
import talnetix.o0_2
import ads.events.t2
import ads.events.u2_2
import ads.events.v5_2
import ads.model.i0_2
import app.identity.d0_2
import androidx.compose.ui.platform.ClipboardManager
import x1.r1_2
import x1.w2_2
import x1.x2_2

/**
 * Coroutine bodies for diagnostics export, ad operation requests, data migrations,
 * forwarding of channel values, mutations and window recomposition.
 */
interface EnhancedPresenceReporter {

    /**
     * Builds the diagnostics report, copies it to the clipboard and confirms with a toast.
     */
    suspend fun copyDiagnostics(
        clipboard: ClipboardManager,
        appVersion: String,
        context: Context,
        connectionUiState: State<ConnectionUiState>,
        batteryUnrestrictedState: MutableState<Boolean>,
        hasNotificationsState: MutableState<Boolean>,
    ) {
        // Events are read on the IO dispatcher so blocking work stays off the caller's thread. The
        // resulting String is pasted into the report unchanged.
        val recentEvents =
            withContext(Dispatchers.IO, RuntimeEventsTask(2, null, 6) as suspend CoroutineScope.() -> String)

        // These values come from the current State snapshot, so the report shows the settings as
        // they are at this call.
        val protocol = connectionUiState.value.protocol.displayName
        val reconnect = connectionUiState.value.autoReconnect
        val killSwitch = connectionUiState.value.killSwitch
        val reliabilityMonitor = connectionUiState.value.reliabilityMonitor
        val batteryUnrestricted = batteryUnrestrictedState.value
        val notificationsEnabled = hasNotificationsState.value

        // Locale.US keeps the digits and separators fixed whatever the device locale is. The
        // pattern always yields 19 characters.
        val timeStr = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(Date())

        // Each boolean is rendered as one of two words: Enabled/Disabled, or
        // Unrestricted/Restricted for the battery setting.
        val generatedReport = """
        Acmeshield Diagnostics
        Version: $appVersion
        Protocol: $protocol
        Auto-Reconnect: ${if (reconnect) "Enabled" else "Disabled"}
        Kill Switch: ${if (killSwitch) "Enabled" else "Disabled"}
        Reliability Monitor: ${if (reliabilityMonitor) "Enabled" else "Disabled"}
        Battery Optimization: ${if (batteryUnrestricted) "Unrestricted" else "Restricted"}
        Notifications: ${if (notificationsEnabled) "Enabled" else "Disabled"}
        Generated At: $timeStr

        Recent Runtime Events:
        $recentEvents
    """.trimIndent()

        (clipboard as androidx.compose.ui.platform.AndroidClipboardManager).setText(f2.f_2(6, generatedReport, null))

        // withContext has returned by now, so this runs on the caller's dispatcher. The caller
        // must be on a thread that can show a Toast.
        Toast.makeText(
            context,
            context.getString(R.string.support_diagnostics_copied),
            Toast.LENGTH_SHORT,
        ).show()
    }

    /**
     * Picks the request name configured for the operation type, falling back to
     * [normalEventName], and sends the request.
     */
    suspend fun resolveOperationName(
        sender: lb.e_2,
        type: i0_2,
        normalEventName: String?,
        eventCat: v5_2,
        event: lb.f_2,
        mediation: MediationInfo?,
    ): Any? {
        // The mapping goes by enum ordinal. Ordinals 2 and 4 both give REQUEST_TYPE_AD. Ordinals
        // 0, 1, 10 and anything above 14 give null.
        val requestType =
            when (type.ordinal) {
                2, 4 -> t2.REQUEST_TYPE_AD
                3 -> t2.REQUEST_TYPE_AD_PLAYER_CONFIG
                5 -> t2.REQUEST_TYPE_AD_DATA_REFRESH
                6 -> t2.REQUEST_TYPE_AD_VIEWER
                7 -> t2.REQUEST_TYPE_PRIVACY_UPDATE
                8 -> t2.REQUEST_TYPE_INITIALIZATION_COMPLETED
                9 -> t2.REQUEST_TYPE_TRANSACTION_EVENT
                11 -> t2.REQUEST_TYPE_LIFECYCLE_EVENT
                12 -> t2.REQUEST_TYPE_GET_TOKEN_EVENT
                13 -> t2.REQUEST_TYPE_DIAGNOSTIC_EVENT
                14 -> t2.REQUEST_TYPE_OPERATIVE_EVENT
                else -> null
            }
        // The first configured entry whose z() equals the request type supplies the name. If no
        // entry matches, normalEventName is used, then "". For example, ordinal 10 goes straight
        // to normalEventName or "".
        val resolvedName =
            if (requestType != null) {
                ((sender.e.a as d0_2).u.value as List<*>)
                    .find { (it as u2_2).z() == requestType }
                    ?.let { (it as u2_2).A() }
                    ?: normalEventName
                    ?: ""
            } else {
                normalEventName ?: ""
            }
        return lb.e_2.a(sender, resolvedName, eventCat, event, type, mediation)
    }

    /**
     * Applies every migration whose stored value is still empty and queues its cleanup.
     */
    suspend fun applyMigrations(
        migrations: List<o0_2>,
        cleanUps: ArrayList<Any>,
        startingData: Any?,
    ): Any? {
        // Data is threaded through the loop, so each migration sees the result of the one before
        // it.
        var data = startingData
        for (migration in migrations) {
            // Only empty data triggers a migration. If m1 yields non-empty bytes, m2 is skipped.
            // If m1 fails, the data stays empty and m2 still runs.
            if ((data as kb.b_2).A().isEmpty()) {
                // The cleanup is queued before the migration runs, so a migration that throws
                // still gets an entry.
                cleanUps.add(MigrationCleanup(migration, null, 1))
                val bytes: com.google.protobuf.ByteString =
                    try {
                        migration.a()
                    } catch (e: Exception) {
                        com.google.protobuf.ByteString.EMPTY
                    }
                val builder = kb.b_2.C()
                builder.c()
                kb.b_2.z(builder.u as kb.b_2, bytes)
                data = builder.a()
            }
        }
        return data
    }

    /**
     * Launches a handler for each received value, skipping ahead to the newest queued one.
     */
    suspend fun forwardLatest(
        scope: CoroutineScope,
        channel: Channel<Any?>,
        target: androidx.compose.animation.core.Animatable,
        firstState: MutableState<*>,
        secondState: MutableState<*>,
    ) {
        // The loop ends when the channel is closed and drained.
        for (received in channel) {
            // At most one extra value is pulled per turn. With a, b and c queued, turn one takes b
            // and drops a, and turn two handles c.
            val latest = channel.tryReceive().getOrNull() ?: received
            // The loop does not wait for the handler, so handlers for successive values can
            // overlap.
            scope.launch(
                block = b4.v_2(latest, target, firstState, secondState, null, 6) as suspend CoroutineScope.() -> Unit,
            )
        }
    }

    /**
     * Runs [mutate] exclusively, interrupting any mutation that is still running.
     */
    suspend fun enhancedMutate(
        scope: CoroutineScope,
        store: k0_2,
        mutate: suspend () -> Any?,
    ): Any? {
        // The !! requires the scope to carry a Job.
        val newJob = j0_2(scope.coroutineContext[Job]!!)
        // The compareAndSet retry repeats if another caller swaps the holder between the get and
        // the set.
        while (true) {
            val oldJob = store.a.get() as j0_2?
            // Both mutations share the same priority, so a running one is always interrupted.
            if (oldJob != null && 1 - 1 < 0) {
                throw CancellationException("Current mutation had a higher priority")
            }
            if (store.a.compareAndSet(oldJob, newJob)) {
                if (oldJob != null) {
                    // The old mutation is cancelled only after this caller wins the swap. The old
                    // one then releases the mutex from its own finally.
                    oldJob.a.cancel(r0_2("Mutation interrupted", 1))
                }
                break
            }
        }

        // The mutex keeps the new mutate from starting until an interrupted one has left the lock.
        return store.b.withLock {
            try {
                mutate()
            } finally {
                // The holder is cleared only if it is still this job, so a newer caller's holder
                // survives.
                store.a.compareAndSet(newJob, null)
            }
        }
    }

    /**
     * Keeps the animation duration scale in sync while the recomposer runs, then
     * detaches the lifecycle observer.
     */
    suspend fun runRecomposer(
        scope: CoroutineScope,
        durationScaleConsumer: ObjectRef<*>,
        recomposer: Recomposer,
        lifecycleOwner: androidx.lifecycle.LifecycleOwner,
        observer: w2_2,
        view: View,
    ) {
        var durationScaleJob: Job? = null
        try {
            val motionScale = durationScaleConsumer.element as r1_2?
            if (motionScale != null) {
                val durationScale = x2_2.a(view.context.applicationContext)
                // The initial scale is set before the job that keeps it in sync is launched.
                motionScale.t.h((durationScale.value as Number).toFloat())
                durationScaleJob = scope.launch(
                    block = va.a1_2(durationScale, motionScale, null, 8) as suspend CoroutineScope.() -> Unit,
                )
            }
            val recompose = l0.r1_2(recomposer, null)
            val frameClock = l0.d_2.F(coroutineContext)
            // This suspends until the recomposer's work on recomposer.a finishes.
            withContext(
                recomposer.a,
                a0.s_2(recomposer, recompose, frameClock, null, 5) as suspend CoroutineScope.() -> Any?,
            )
        } finally {
            // The finally block runs on success, failure and cancellation alike. It stops the
            // scale job and removes the lifecycle observer.
            durationScaleJob?.cancel(null)
            lifecycleOwner.lifecycle.b(observer)
        }
    }
}
