/*
 * Runs a foreground service that logs snapshots of power, network and VPN state and, when that
 * state looks inconsistent, asks VpnManager to reconcile. onCreate posts the persistent
 * notification, registers a broadcast receiver and a default-network callback, and starts
 * coroutines: a five-minute heartbeat plus collectors on the VPN state and transport flows. Start
 * commands and the heartbeat go through maybeSelfHeal, which tests four conditions and applies a
 * cooldown shared through lastSelfHealMillis and lastTrigger. onDestroy unregisters whatever was
 * registered and cancels the scope, which ends every coroutine launched on it.
 */
package com.alsazo.app.diag

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.os.IBinder
import android.os.PowerManager
import android.os.Process

import androidx.core.app.NotificationCompat

import com.alsazo.app.R
import com.alsazo.app.data.model.VpnState
import com.alsazo.app.vpn.VpnManager

import app.constraints.ConnectivityCallback
import app.constraints.SwitchingBroadcastReceiver

import dagger.hilt.android.AndroidEntryPoint

import diagnostics.DiagnosticsLog
import diagnostics.InjectedService

import app.flow.AuthManager

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

@AndroidEntryPoint
class ReliabilityMonitorService : InjectedService() {
    /**
     * Only the current value of each preference flow is used, taken with first() on every read.
     */
    @Inject lateinit var prefs: AuthManager
    @Inject lateinit var vpnManager: VpnManager

    /**
     * SupervisorJob keeps one failing child, such as the heartbeat, from cancelling the flow
     * collectors; Dispatchers.IO runs the preference reads and logging off the main thread.
     */
    @JvmField internal val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    /**
     * Nullable and lazy, so a missing system service gives null and the code below falls back: no
     * callback registration, and a default network of "none".
     */
    private val connectivityManager: ConnectivityManager? by lazy {
        getSystemService(CONNECTIVITY_SERVICE) as? ConnectivityManager
    }
    private val powerManager: PowerManager? by lazy {
        getSystemService(POWER_SERVICE) as? PowerManager
    }
    /**
     * Both objects are handed this service; the boolean flags below record whether registration
     * succeeded, so onDestroy unregisters only what was actually registered.
     */
    private val screenReceiver = SwitchingBroadcastReceiver(7, this)
    private val networkCallback = ConnectivityCallback(4, this)
    private var heartbeatJob: Job? = null
    private var networkCallbackRegistered = false
    private var reconcileJob: Job? = null
    private var receiverRegistered = false
    @Volatile
    private var lastSelfHealMillis: Long = 0L
    /**
     * Read only by the "self-heal skipped" log line, to show which earlier trigger the cooldown is
     * still counting from.
     */
    @Volatile
    private var lastTrigger: String = "none"

    /**
     * Started-only service; binding is not supported.
     */
    override fun onBind(intent: Intent?): IBinder? = null

    override fun onCreate() {
        super.onCreate()
        createNotificationChannel()
        val notification = NotificationCompat.Builder(this, CHANNEL_ID)
            .setSmallIcon(R.drawable.ic_launcher)
            .setContentTitle("AlsaZo Monitor")
            .setContentText("Reliability monitor is recording sleep, network, and VPN events.")
            .setOngoing(true)
            .setSilent(true)
            .build()
        startForeground(NOTIFICATION_ID, notification)
        if (!receiverRegistered) {
            val filter = IntentFilter().apply {
                addAction(Intent.ACTION_SCREEN_ON)
                addAction(Intent.ACTION_SCREEN_OFF)
                addAction(Intent.ACTION_USER_PRESENT)
                addAction(Intent.ACTION_POWER_CONNECTED)
                addAction(Intent.ACTION_POWER_DISCONNECTED)
                addAction(PowerManager.ACTION_DEVICE_IDLE_MODE_CHANGED)
            }
            // Covers screen, unlock, charger and device-idle changes.
            registerReceiver(screenReceiver, filter)
            receiverRegistered = true
        }
        if (!networkCallbackRegistered) {
            connectivityManager?.let { manager ->
                runCatching {
                    manager.registerDefaultNetworkCallback(networkCallback)
                    networkCallbackRegistered = true
                }.onFailure { error ->
                    DiagnosticsLog.log(TAG, "failed to register network callback error=${error.message}")
                }
            }
        }
        heartbeatJob?.cancel()
        // Each pass logs, may self-heal, then waits 5 * 60_000 = 300,000 ms; isActive ends the
        // loop once the scope is cancelled.
        heartbeatJob = scope.launch {
            while (isActive) {
                logSnapshot("heartbeat")
                maybeSelfHeal("heartbeat")
                delay(5 * 60_000L)
            }
        }
        reconcileJob?.cancel()
        // collectLatest cancels a snapshot still running for an older value, so under fast
        // emissions only the newest state gets logged; these collectors only log and never
        // self-heal.
        reconcileJob = scope.launch {
            vpnManager.state.collectLatest { logSnapshot("vpnState:$it") }
        }
        // Not kept in a field; it ends only when onDestroy cancels the scope.
        scope.launch {
            vpnManager.connected.collectLatest { logSnapshot("transport:$it") }
        }
    }

    override fun onDestroy() {
        if (receiverRegistered) {
            unregisterReceiver(screenReceiver)
            receiverRegistered = false
        }
        if (networkCallbackRegistered) {
            // An unregister failure is swallowed and the flag is reset anyway.
            runCatching { connectivityManager?.unregisterNetworkCallback(networkCallback) }
            networkCallbackRegistered = false
        }
        DiagnosticsLog.log(TAG, "service destroyed")
        // Stops the heartbeat, both collectors and any trigger still running.
        scope.cancel()
        super.onDestroy()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        when (intent?.action) {
            ACTION_STOP -> {
                DiagnosticsLog.log(TAG, "stop requested")
                // Removes the notification before stopping; START_NOT_STICKY keeps the system from
                // recreating the service after this.
                stopForeground(STOP_FOREGROUND_REMOVE)
                stopSelf()
                return START_NOT_STICKY
            }
            // A sticky restart delivers a null intent, giving trigger "start"; an explicit start
            // passes the full ACTION_START string. Neither name is in the autoReconnectGap list,
            // so a start can heal only through the other three conditions.
            null, ACTION_START -> {
                scope.launch {
                    handleTrigger(intent?.action ?: "start")
                }
                return START_STICKY
            }
            // Unknown actions keep the service alive without doing any work.
            else -> return START_STICKY
        }
    }

    private fun createNotificationChannel() {
        // Channels exist only from Android O; the early return on an existing channel keeps its
        // settings when onCreate runs again.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return
        val manager = getSystemService(NotificationManager::class.java)!!
        if (manager.getNotificationChannel(CHANNEL_ID) != null) return
        val channel = NotificationChannel(
            CHANNEL_ID,
            "Reliability Monitor",
            NotificationManager.IMPORTANCE_LOW,
        ).apply {
            // Low importance with no sound, vibration or badge, matching the silent ongoing
            // notification.
            description = "Persistent diagnostics for VPN reliability issues."
            setShowBadge(false)
            setSound(null, null)
            enableVibration(false)
        }
        manager.createNotificationChannel(channel)
    }

    suspend fun handleTrigger(trigger: String) {
        // The snapshot is logged first, so the log shows the state before any reconcile.
        logSnapshot(trigger)
        maybeSelfHeal(trigger)
    }

    suspend fun maybeSelfHeal(trigger: String) {
        val vpnState = vpnManager.state.value
        val transportConnected = vpnManager.connected.value
        // Derived only from the state enum, not from the transport flag.
        val backendRuntimeAlive = vpnState == VpnState.CONNECTING || vpnState == VpnState.CONNECTED
        val autoReconnect = prefs.autoReconnect.first()
        val keepVpnConnected = prefs.keepVpnConnected.first()

        // Transport reports connected while the state says DISCONNECTED or ERROR.
        val transportLost = transportConnected && (vpnState == VpnState.DISCONNECTED || vpnState == VpnState.ERROR)
        // Since backendRuntimeAlive allows only CONNECTING or CONNECTED and CONNECTING is excluded
        // here, this holds when the state is CONNECTED and the transport is down.
        val runtimeZombie = backendRuntimeAlive && !transportConnected &&
            vpnState != VpnState.CONNECTING && vpnState != VpnState.DISCONNECTING
        // Example: state DISCONNECTING with the transport down gives true.
        val uiStale = !transportConnected && !backendRuntimeAlive &&
            (vpnState == VpnState.CONNECTED || vpnState == VpnState.DISCONNECTING)
        // Example: both preferences on, state DISCONNECTED, transport down and trigger "heartbeat"
        // gives true; the same state under trigger "start" gives false.
        val autoReconnectGap = autoReconnect &&
            keepVpnConnected &&
            !transportConnected &&
            !backendRuntimeAlive &&
            vpnState == VpnState.DISCONNECTED &&
            (
                trigger == "heartbeat" ||
                    trigger == "network:onAvailable" ||
                    trigger == "broadcast:android.intent.action.USER_PRESENT" ||
                    trigger == "broadcast:android.intent.action.SCREEN_ON"
                )

        // Nothing inconsistent, so return without logging.
        if (!(transportLost || runtimeZombie || uiStale || autoReconnectGap)) {
            return
        }

        // Cooldown example: last reconcile at 100,000 ms and now 105,000 gives ageMs 5,000, under
        // 8,000, so skip; at 108,000 it proceeds.
        val now = System.currentTimeMillis()
        val ageMs = now - lastSelfHealMillis
        // Skip if a reconcile already ran within the cooldown window.
        if (lastSelfHealMillis != 0L && ageMs < SELF_HEAL_COOLDOWN_MS) {
            DiagnosticsLog.log(
                TAG,
                "self-heal skipped trigger=$trigger lastTrigger=$lastTrigger ageMs=$ageMs vpnState=$vpnState transport=$transportConnected backendRuntime=$backendRuntimeAlive",
            )
            return
        }

        DiagnosticsLog.log(
            TAG,
            "self-heal reconcile trigger=$trigger vpnState=$vpnState transport=$transportConnected backendRuntime=$backendRuntimeAlive keepVpnConnected=$keepVpnConnected",
        )
        // Recorded before the call, so triggers arriving while the reconcile runs already see the
        // cooldown.
        lastSelfHealMillis = now
        lastTrigger = trigger
        // The trigger is passed on with a prefix as the reason.
        vpnManager.reconcileSingBox("ReliabilityMonitor:$trigger")
    }

    suspend fun logSnapshot(trigger: String) {
        val powerManager = powerManager
        // A null PowerManager makes these three flags false instead of failing.
        val interactive = powerManager?.isInteractive == true
        val idleMode = powerManager?.isDeviceIdleMode == true
        val batteryOptimized = powerManager?.isIgnoringBatteryOptimizations(packageName) == true
        val vpnState = vpnManager.state.value
        val transportConnected = vpnManager.connected.value
        val backendRuntimeAlive = vpnState == VpnState.CONNECTING || vpnState == VpnState.CONNECTED
        val selectedServer = prefs.selectedServerId.first()
        val autoReconnect = prefs.autoReconnect.first()
        val keepVpnConnected = prefs.keepVpnConnected.first()
        val manager = connectivityManager
        val activeNetwork = manager?.activeNetwork
        // "none" without a manager or active network, "unknown" when capabilities are null,
        // otherwise the joined list.
        val defaultNetwork = if (manager != null && activeNetwork != null) {
            val capabilities = manager.getNetworkCapabilities(activeNetwork)
            if (capabilities == null) "unknown" else describeCapabilities(capabilities)
        } else {
            "none"
        }

        DiagnosticsLog.log(
            TAG,
            buildString {
                append("snapshot ")
                append("trigger=").append(trigger)
                append(" pid=").append(Process.myPid())
                append(" vpnState=").append(vpnState)
                append(" transport=").append(transportConnected)
                append(" backendRuntime=").append(backendRuntimeAlive)
                // A null server id is logged as "none".
                append(" selectedServer=").append(selectedServer ?: "none")
                append(" autoReconnect=").append(autoReconnect)
                append(" keepVpnConnected=").append(keepVpnConnected)
                append(" interactive=").append(interactive)
                append(" idleMode=").append(idleMode)
                append(" ignoringBatteryOptimizations=").append(batteryOptimized)
                append(" defaultNetwork=").append(defaultNetwork)
            },
        )
    }

    /**
     * Tags come in fixed check order; a Wi-Fi network with internet and validated gives
     * "wifi+internet+validated", and no matching tag gives "unknown".
     */
    fun describeCapabilities(capabilities: NetworkCapabilities): String {
        val parts = buildList {
            if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN)) add("vpn")
            if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) add("wifi")
            if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) add("cellular")
            if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) add("ethernet")
            if (capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)) add("internet")
            if (capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)) add("validated")
            if (capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_NOT_METERED)) add("unmetered")
            if (capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_NOT_RESTRICTED)) add("notRestricted")
        }
        return parts.ifEmpty { listOf("unknown") }.joinToString("+")
    }

    companion object {
        private const val TAG = "ReliabilityMonitor"
        private const val CHANNEL_ID = "reliability_monitor"
        private const val NOTIFICATION_ID = 91
        /**
         * Minimum gap between reconciles, 8 seconds.
         */
        private const val SELF_HEAL_COOLDOWN_MS = 8_000L
        /**
         * Public so callers can build the start and stop intents handled in onStartCommand.
         */
        const val ACTION_START = "com.alsazo.app.diag.START_MONITOR"
        const val ACTION_STOP = "com.alsazo.app.diag.STOP_MONITOR"
    }
}
