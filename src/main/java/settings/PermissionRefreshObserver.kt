/*
 * Registers a lifecycle observer as a disposable effect. On each ON_RESUME it writes the current
 * battery-optimisation exemption and notification state into two MutableState holders, which
 * recomposes readers of those states. Disposing the effect unregisters the observer.
 */
package settings

import android.content.Context
import android.os.Build
import android.os.PowerManager
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/**
 * The settings screen's lifecycle effect: each time the screen resumes (back from Android's battery
 * or notification settings), the battery exemption and the notification permission are read again.
 */
class PermissionRefreshObserver(
    private val lifecycleOwner: LifecycleOwner,
    private val context: Context,
    @Suppress("unused") private val viewModel: Any?,
    private val batteryExempt: MutableState<Boolean>,
    private val notificationsEnabled: MutableState<Boolean>,
) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME) {
                val powerManager = context.getSystemService(PowerManager::class.java)
                // A missing PowerManager counts as not exempt.
                batteryExempt.value = powerManager != null && powerManager.isIgnoringBatteryOptimizations(context.packageName)
                // From API 33 notifications need the POST_NOTIFICATIONS runtime permission, and 0
                // is PERMISSION_GRANTED. Below 33 there is no such permission, so the app-level
                // notifications setting is read instead.
                notificationsEnabled.value = if (Build.VERSION.SDK_INT >= 33) {
                    ContextCompat.checkSelfPermission(context, "android.permission.POST_NOTIFICATIONS") == 0
                } else {
                    NotificationManagerCompat.from(context).areNotificationsEnabled()
                }
            }
        }
        // Lifecycle brings a new observer up to the owner's current state. If the owner is already
        // resumed, ON_RESUME arrives at once and both values are read immediately.
        lifecycleOwner.lifecycle.addObserver(observer)
        return object : DisposableEffectResult {
            override fun dispose() {
                // Without this removal the observer would keep writing the states after the effect
                // is gone.
                lifecycleOwner.lifecycle.removeObserver(observer)
            }
        }
    }
}
