package app.settings

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.text.AnnotatedString
import com.alsazo.app.R
import diagnostics.DiagnosticsLog
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The "copy support diagnostics" job of the settings screen: the app version, the connection
 * settings, the battery and notification permissions and the recent runtime events go to the
 * clipboard as one report, confirmed with a toast.
 */
class SupportTaskContinuation(
    private val clipboard: ClipboardManager,
    private val appVersion: String,
    private val context: Context,
    private val settingsState: State<SettingsUiState>,
    private val batteryUnrestrictedState: MutableState<Boolean>,
    private val hasNotificationsState: MutableState<Boolean>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The runtime log is read on Dispatchers.IO, off the caller's thread.
        val recentEvents = withContext(Dispatchers.IO) { recentRuntimeEvents() }
        val settings = settingsState.value
        // Locale.US keeps the digits and layout the same on every device; the time is local.
        val timeStr = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(Date())
        val report = """
            Acmeshield Diagnostics
            Version: $appVersion
            Protocol: ${settings.protocol.displayName}
            Auto-Reconnect: ${if (settings.autoReconnect) "Enabled" else "Disabled"}
            Kill Switch: ${if (settings.killSwitch) "Enabled" else "Disabled"}
            Reliability Monitor: ${if (settings.reliabilityMonitorEnabled) "Enabled" else "Disabled"}
            Battery Optimization: ${if (batteryUnrestrictedState.value) "Unrestricted" else "Restricted"}
            Notifications: ${if (hasNotificationsState.value) "Enabled" else "Disabled"}
            Generated At: $timeStr

            Recent Runtime Events:
        """.trimIndent() + "\n" + recentEvents // trimmed first: the events' own lines carry no indent
        clipboard.setText(AnnotatedString(report))
        Toast.makeText(context, context.getString(R.string.support_diagnostics_copied), Toast.LENGTH_SHORT).show()
    }

    /** The runtime log that DiagnosticsLog writes, read under its lock. */
    private fun recentRuntimeEvents(): String {
        val ctx = DiagnosticsLog.appContext ?: return "Diagnostics unavailable: app context not initialized."
        return synchronized(DiagnosticsLog.lock) {
            val file = File(ctx.filesDir, "runtime-diagnostics.log")
            if (!file.exists()) return "No recent runtime events captured yet."
            runCatching { file.readLines() }.fold(
                { lines -> if (lines.isEmpty()) "No recent runtime events captured yet." else lines.joinToString("\n") },
                { failure -> "Failed to read diagnostics: " + failure.message },
            )
        }
    }
}
