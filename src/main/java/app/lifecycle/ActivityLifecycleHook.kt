package app.lifecycle

import android.app.Activity
import android.app.Application
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.Bundle
import android.os.IBinder
import com.lanlevio.basevpn.vpn.internal.service.BaseVpnService

/**
 * Keeps the VPN service warm while the app's UI shows: the first started activity binds the service
 * with its warm-up action (so its IPC runs and it counts the UI as bound), the last stopped one
 * unbinds.
 */
class ActivityLifecycleHook(
    val application: Application,
    private val serviceClass: Class<out BaseVpnService<*>>,
) : Application.ActivityLifecycleCallbacks {
    private var startedActivities = 0
    private var bound = false

    private val connection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName?, service: IBinder?) {}

        override fun onServiceDisconnected(name: ComponentName?) {}
    }

    override fun onActivityStarted(activity: Activity) {
        startedActivities++
        if (!bound) {
            val intent = Intent(application, serviceClass).setAction(BaseVpnService.ACTION_WARMUP)
            bound = runCatching { application.bindService(intent, connection, Context.BIND_AUTO_CREATE) }.getOrDefault(false)
        }
    }

    override fun onActivityStopped(activity: Activity) {
        startedActivities = (startedActivities - 1).coerceAtLeast(0)
        if (startedActivities == 0 && bound) {
            bound = false
            runCatching { application.unbindService(connection) }
        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityResumed(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {}
}
