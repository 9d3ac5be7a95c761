/*
 * Runs the Android VPN service that hosts a sing-box runtime through libbox's PlatformInterface:
 * it opens the TUN interface, protects the runtime's sockets and reports network interfaces and
 * the default interface back to libbox. Start, stop and protect intents arrive in onStartCommand,
 * which checks the attempt id against VpnController, moves the SessionTracker to a new generation
 * under its lock, and launches startTunnel and a deadline watcher on serviceScope. Start, stop,
 * pause and terminal handling that touch the native runtime, the tunnel descriptor or the presence
 * heartbeat run under lifecycleMutex. Stop intents and terminal failures first claim the stop
 * through commitStop or claimTerminal, and the effect id they receive tags the notification work
 * queued on the shared effects queue. For private transport runs a helper process owns the
 * upstream, and its health decides whether a failure pauses the tunnel or tears it down.
 */
package com.alsazo.app.vpn

import alwayson.isAlwaysOnVpn
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.IpPrefix
import android.net.Network
import android.net.NetworkCapabilities
import android.net.TrafficStats
import android.net.VpnService
import android.os.Build
import android.os.IBinder
import android.os.Process
import android.os.SystemClock
import android.system.OsConstants
import android.util.Log
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import app.flow.AuthManager
import com.alsazo.app.MainActivity
import com.alsazo.app.R
import com.alsazo.app.data.api.ApiService
import com.alsazo.app.data.model.VpnState
import com.alsazo.app.data.repository.visibleServers
import dagger.hilt.android.AndroidEntryPoint
import health.runHealthProbes
import io.nekohasekai.libbox.CommandServer
import io.nekohasekai.libbox.ConnectionOwner
import io.nekohasekai.libbox.InterfaceUpdateListener
import io.nekohasekai.libbox.LocalDNSTransport
import io.nekohasekai.libbox.NetworkInterfaceIterator
import io.nekohasekai.libbox.PlatformInterface
import io.nekohasekai.libbox.RoutePrefix
import io.nekohasekai.libbox.RoutePrefixIterator
import io.nekohasekai.libbox.StringIterator
import io.nekohasekai.libbox.TunOptions
import io.nekohasekai.libbox.WIFIState
import java.io.File
import java.io.IOException
import java.net.Inet6Address
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.InterfaceAddress
import java.net.NetworkInterface
import java.util.Collections
import java.util.UUID
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.withTimeoutOrNull
import okhttp3.ConnectionPool
import okhttp3.Dns
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject
import diagnostics.ResourceHandle
import retrofit2.Retrofit

@AndroidEntryPoint
class SingBoxTunnelService : HiltVpnService(), PlatformInterface {
    /**
     * Constants, timings and static bridges that take the service instance as an argument, so
     * callers outside the class can reach its state without holding the service's own methods.
     */
    companion object {
        /**
         * Each START, STOP and PROTECT intent carries an "attempt_id" long extra; when it is
         * absent, the default of -1 is checked with VpnController.isCurrent like any other id.
         */
        const val ACTION_START = "com.alsazo.app.vpn.START_SING_BOX"
        const val ACTION_PROTECT = "com.alsazo.app.vpn.PROTECT_SING_BOX"
        const val ACTION_STOP = "com.alsazo.app.vpn.STOP_SING_BOX"
        private const val TAG = "SingBoxTunnelService"
        private const val CHANNEL_ID = "vpn_status"
        /**
         * One id is shared by startForeground, postStatus and cancelStatus, so each status update
         * replaces the same notification and cancelStatus removes it.
         */
        private const val NOTIFICATION_ID = 41
        /**
         * healthTicks waits this long before its first check, and again between checks while the
         * helper slot is filled and reports no problem.
         */
        private const val HEALTH_TICK_MS = 30_000L
        /**
         * startCatalogMonitor waits this long before each fetch, so the first catalog refresh
         * happens 30 seconds after the monitor starts.
         */
        private const val CATALOG_REFRESH_MS = 30_000L
        /**
         * Passed to runHealthProbes as the total budget for validation, with the next constant as
         * the pause between retries.
         */
        private const val HEALTH_CHECK_TIMEOUT_MS = 20_000L
        private const val HEALTH_CHECK_RETRY_MS = 500L
        /**
         * Pause between presence heartbeats; the stop timeout below limits how long
         * stopEnhancedPresence waits for the final stopPresence call.
         */
        private const val ENHANCED_PRESENCE_HEARTBEAT_MS = 25_000L
        private const val ENHANCED_PRESENCE_STOP_TIMEOUT_MS = 2_000L
        // The setting alsazo.healthProbes (comma-separated URLs) points the probes at this machine.
        private val HEALTH_PROBES get() = System.getProperty("alsazo.healthProbes")?.split(',') ?: listOf(
            "https://connectivitycheck.gstatic.com/generate_204",
            "https://www.cloudflare.com/cdn-cgi/trace"
        )

        // The service's lambdas and accessors as the Java side of the package calls them.

        /** A fresh effect id. */
        @JvmStatic
        fun nextEffectId(service: SingBoxTunnelService): Long = service.effects.sequence.incrementAndGet()

        /** A fresh effect id for a start deadline's stop. */
        @JvmStatic
        fun nextTimeoutEffectId(service: SingBoxTunnelService): Long = service.effects.sequence.incrementAndGet()

        /**
         * Returns the monitor's latest value; paths is lateinit and assigned in onCreate, so
         * calling this earlier throws UninitializedPropertyAccessException.
         */
        @JvmStatic
        fun currentPathSnapshot(service: SingBoxTunnelService): PathSnapshot = service.paths.snapshots.value

        /**
         * For a private transport run, what is wrong with the helper (an empty owner slot counts
         * as unhealthy); null when healthy or for a direct run.
         */
        @JvmStatic
        fun currentPrivateHealth(service: SingBoxTunnelService): Unhealthy? =
            if (service.activeRequest?.privateTransport != null) {
                // The elvis branch runs when the slot is empty or the owner reports no problem: an
                // empty slot yields Unhealthy(false, false, true), while a filled slot with a
                // healthy owner yields null.
                service.privateOwner.current()?.healthProblem()
                    ?: if (service.privateOwner.current() == null) Unhealthy(false, false, true) else null
            } else {
                null
            }

        @JvmStatic
        fun connectivityManagerOf(service: SingBoxTunnelService): ConnectivityManager = service.connectivity

        /** The runtime authority's stop callback: the attempt's published state follows the stop. */
        @JvmStatic
        fun onTimeout(attemptId: Long): Any {
            // Makes the same updateIfCurrent call as the SessionTracker stop callback below, so a
            // deadline stop and a tracker stop publish the same stopped state.
            VpnController.attempts.updateIfCurrent(attemptId) { it.stopped(attemptId) }
            // Unit, as the merged lambda that calls this hands the value on.
            return Unit
        }
    }

    @Inject lateinit var vpnManager: VpnManager

    /**
     * Its authToken flow is read when filtering the catalog, and the manager is handed to
     * RestoreIntentHelper on every attempt-scoped stop.
     */
    @Inject lateinit var preferences: AuthManager

    @Inject lateinit var retrofit: Retrofit

    /**
     * Base client for catalog fetches; fetchCurrentEnhancedConfig derives a per-call copy bound to
     * the underlying network.
     */
    @Inject lateinit var apiClient: OkHttpClient

    /**
     * Receives a heartbeat every 25 seconds while a presence session runs, and one stopPresence
     * call when it ends with flush set.
     */
    @Inject lateinit var enhancedPresenceReporter: EnhancedPresenceReporter

    /**
     * The SupervisorJob keeps one failed child from cancelling its siblings; onDestroy cancels
     * this scope, after which new launches here never run.
     */
    @JvmField
    internal val serviceScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    /**
     * Serialises start, stop, pause and terminal handling; stopTunnelLocked and
     * retainPrivateProtection expect the caller to already hold it, and as a kotlinx Mutex it is
     * not reentrant, so calling stopTunnel while holding it would suspend forever.
     */
    val lifecycleMutex = Mutex()
    @JvmField
    internal val closing = AtomicBoolean(false)
    /**
     * Resolved on first use; the !! throws if the platform returns no ConnectivityManager.
     */
    private val connectivity by lazy {
        getSystemService(ConnectivityManager::class.java)!!
    }
    /**
     * Holds at most one private transport session; startPrivateTransport fills it under its
     * monitor, and closeNativeRuntime closes it on every teardown and pause.
     */
    internal val privateOwner = PrivateVpnOwnerSlot()
    /**
     * Keeps the attempt id, generation, phase, disposition and live token, which are read and
     * written under authority.lock; its stop callback publishes the attempt's stopped state.
     */
    internal val authority = SessionTracker { attemptId ->
        VpnController.attempts.updateIfCurrent(attemptId) { it.stopped(attemptId) }
    }
    @JvmField
    internal val nativeRouter = SessionBundle(authority) {
        effects.sequence.incrementAndGet()
    }
    /**
     * Its awaitDeadline runs once per accepted start on deadlineJob and shares lifecycleMutex with
     * the start and stop paths.
     */
    val timeoutLifecycle = TimeoutHandler(authority, lifecycleMutex) {
        effects.sequence.incrementAndGet()
    }
    /**
     * The startRuntime, startupFailed and applyCatalogConfig calls go through this reference to
     * the service.
     */
    internal val nativeSink = ServiceReference(this)
    /**
     * Assigned in onCreate and closed in onDestroy; its snapshots supply the underlying network
     * for socket binding, the TUN builder and catalog fetches.
     */
    lateinit var paths: NetworkPathMonitor

    /**
     * Closed and cleared by closeNativeRuntime on every teardown and pause.
     */
    internal var commandServer: CommandServer? = null

    /**
     * The TUN descriptor from openTun; retainPrivateProtection keeps it open while the runtime is
     * closed, so device traffic still enters the tunnel while nothing forwards it.
     */
    @Volatile
    private var tunnelDescriptor: android.os.ParcelFileDescriptor? = null

    /**
     * The request being started, running or paused; stopTunnelLocked clears it. It is volatile
     * because notification building and health lambdas read it from other threads.
     */
    @Volatile
    @JvmField
    var activeRequest: SingBoxStartRequest? = null

    /**
     * The libbox listener for default interface changes; notifyDefaultInterface does nothing while
     * it is null.
     */
    @Volatile
    private var interfaceListener: InterfaceUpdateListener? = null

    /**
     * Random id of the current presence session; stopEnhancedPresence takes it and clears it.
     */
    private var enhancedPresenceConnectionId: String? = null
    @JvmField
    @Volatile internal var startupRun: Pair<RuntimeIdentity, Job>? = null
    internal var deadlineJob: Job? = null

    @Volatile private var forSureRelay: ResourceHandle? = null
    /**
     * Cancelled and joined before a new start and in each teardown, so two monitors never apply
     * catalog configs together.
     */
    internal var catalogMonitorJob: Job? = null
    internal var enhancedPresenceJob: Job? = null
    @Volatile
    internal var lastStartId = 0

    /**
     * Attempt id of the last start request that onStartCommand accepted.
     */
    var lifetimeAttemptId: Long? = null

    /**
     * The controller-wide sequence counter and effect queue; every effect id in this class comes
     * from effects.sequence.
     */
    internal val effects: TrafficCounters
        get() = VpnController.scope

    /**
     * The channel must exist before any startForeground call, and paths must be created before
     * libbox or the companion accessors read snapshots.
     */
    override fun onCreate() {
        super.onCreate()
        createNotificationChannel()
        paths = NetworkPathMonitor(this)
    }

    /**
     * Long.MAX_VALUE passes commitStop's attemptId >= current check for any attempt, so destroying
     * the service always marks the authority stopped before the jobs and the scope are cancelled.
     */
    override fun onDestroy() {
        commitStop(Long.MAX_VALUE, "destroyed")
        paths.close()
        startupRun?.second?.cancel()
        deadlineJob?.cancel()
        catalogMonitorJob?.cancel()
        serviceScope.cancel()
        // The service scope is gone, so the final cleanup runs in a scope of its own.
        CoroutineScope(SupervisorJob() + Dispatchers.IO).launch {
            // Waits for any start or stop still holding the mutex before the presence flush and
            // the native close, so teardown does not interleave with a running start.
            lifecycleMutex.withLock {
                stopEnhancedPresence(true)
                closeNativeRuntime()
            }
        }
        super.onDestroy()
    }

    /**
     * Called when the VPN permission is revoked. If commitStop returns null because the attempt
     * from updateCurrent is older than the authority's, a fresh id from the counter is used, so
     * the full stop still runs.
     */
    override fun onRevoke() {
        val attemptId = VpnController.attempts.updateCurrent { it.revoked() }
        val effectId = commitStop(attemptId, "revoked") ?: effects.sequence.incrementAndGet()
        startupRun?.second?.cancel()
        catalogMonitorJob?.cancel()
        serviceScope.launch {
            stopTunnel(stopService = true, attemptId = attemptId, effectId = effectId)
        }
    }

    /**
     * Every branch returns START_NOT_STICKY. A null intent or a null action skips the when block
     * and goes to the always-on check at the bottom.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        lastStartId = startId
        val action = intent?.action
        if (intent != null && action != null) {
            when (action) {
                // A start through the system VPN action goes on to the always-on check below.
                SERVICE_INTERFACE -> Unit

                // Stale attempt ids are ignored. A null result from commitStop means the id is
                // older than the authority's, so this stop was not claimed and nothing is
                // cancelled.
                ACTION_PROTECT -> {
                    val scopedId = intent.getLongExtra("attempt_id", -1L)
                    if (!VpnController.isCurrent(scopedId)) return START_NOT_STICKY
                    val effectId = commitStop(scopedId, "auth_lost") ?: return START_NOT_STICKY
                    startupRun?.second?.cancel()
                    deadlineJob?.cancel()
                    catalogMonitorJob?.cancel()
                    serviceScope.launch {
                        lifecycleMutex.withLock {
                            val current = activeRequest
                            // A private transport run with an open TUN is paused rather than
                            // stopped; any other run, or a missing request, gets a full stop.
                            if (current == null || !retainPrivateProtection(current, effectId)) {
                                // The mutex is already held here, so the Locked variant is
                                // required; calling stopTunnel would suspend on the same lock
                                // forever.
                                stopTunnelLocked(
                                    stopService = true,
                                    attemptId = scopedId,
                                    effectId = effectId
                                )
                            }
                        }
                    }
                    return START_NOT_STICKY
                }

                ACTION_STOP -> {
                    val scopedId = intent.getLongExtra("attempt_id", -1L)
                    if (!VpnController.isCurrent(scopedId)) return START_NOT_STICKY
                    // The same claim as the protect path, recorded with the user_stop disposition;
                    // the full stop then takes the mutex through stopTunnel.
                    val effectId = commitStop(scopedId, "user_stop") ?: return START_NOT_STICKY
                    startupRun?.second?.cancel()
                    deadlineJob?.cancel()
                    catalogMonitorJob?.cancel()
                    serviceScope.launch {
                        stopTunnel(stopService = true, attemptId = scopedId, effectId = effectId)
                    }
                    return START_NOT_STICKY
                }

                ACTION_START -> {
                    // Called before any check, so even a start that is rejected below has already
                    // posted the foreground notification.
                    startForeground(NOTIFICATION_ID, buildStatusNotification("Starting VPN\u2026"))
                    val scopedId = intent.getLongExtra("attempt_id", -1L)
                    // Take the pending request only if it still belongs to this attempt.
                    val pending = VpnController.activeAttempt
                    val candidate = pending.get()
                    // The compareAndSet consumes the pending request once; a duplicate START for
                    // the same attempt finds null and takes the rejection branch.
                    val request = candidate?.takeIf {
                        it.attemptId == scopedId &&
                            VpnController.isCurrent(scopedId) &&
                            pending.compareAndSet(it, null)
                    }
                    if (request == null) {
                        // After a rejection, the service stops only when nothing is running and
                        // VpnController has no later launch queued, so a pending start is not cut
                        // off.
                        if (
                            activeRequest == null &&
                            !VpnController.hasLaterLaunch()
                        ) {
                            stopSelf(startId)
                        }
                        return START_NOT_STICKY
                    }
                    lifetimeAttemptId = request.attemptId
                    // A new attempt resets the authority; a finished one is not restarted.
                    var generation = -1L
                    synchronized(authority.lock) {
                        val restartable = if (request.attemptId != authority.attemptId) {
                            authority.attemptId = request.attemptId
                            authority.terminalReason = null
                            authority.disposition = null
                            true
                        } else {
                            authority.phase != RuntimePhase.TERMINAL &&
                                authority.phase != RuntimePhase.STOPPED
                        }
                        if (restartable) {
                            generation = authority.generation + 1L
                            authority.generation = generation
                            authority.phase = RuntimePhase.STARTING
                            authority.liveToken = null
                        }
                    }
                    // Still -1 when the attempt already finished, so a stopped attempt is never
                    // revived by a late intent.
                    if (generation < 0L) return START_NOT_STICKY
                    val token = RuntimeIdentity(request.attemptId, generation)
                    // Only the newest generation's deadline may fire; the token lets awaitDeadline
                    // act on this generation alone.
                    deadlineJob?.cancel()
                    deadlineJob = serviceScope.launch {
                        timeoutLifecycle.awaitDeadline(request, token, timeoutPort(request))
                    }
                    startupRun?.second?.cancel()
                    // Cancelling the older job is not enough by itself, so startTunnel re-checks
                    // the phase, attempt and generation after taking the mutex.
                    startupRun = token to serviceScope.launch {
                        startTunnel(request, generation)
                    }
                    return START_NOT_STICKY
                }

                else -> return START_NOT_STICKY
            }
        }
        // Reached for null intents and the system VPN action: outside PROTECTED, always-on mode
        // starts recovery in the foreground, and otherwise the service stops itself.
        if (VpnController.state.value != VpnState.PROTECTED) {
            if (isAlwaysOnVpn(this)) {
                startForeground(NOTIFICATION_ID, buildStatusNotification("Starting always-on VPN\u2026"))
                serviceScope.launch {
                    vpnManager.recoverAlwaysOn()
                }
                return START_NOT_STICKY
            }
            stopSelf(startId)
        }
        return START_NOT_STICKY
    }


    override fun onBind(intent: Intent): IBinder? {
        return super.onBind(intent)
    }

    /**
     * Returns a fresh effect id only while this exact attempt and generation is STARTING or LIVE,
     * and null otherwise, so a callback from an older generation does nothing.
     */
    internal fun activeRev(attemptId: Long, generation: Long): Long? {
        var rev: Long? = null
        synchronized(authority.lock) {
            if (attemptId == authority.attemptId && generation == authority.generation) {
                val phase = authority.phase
                if (phase == RuntimePhase.STARTING || phase == RuntimePhase.LIVE) {
                    rev = effects.sequence.incrementAndGet()
                }
            }
        }
        return rev
    }

    /**
     * Claims a stop: any attemptId at or above the authority's wins, and only the first
     * disposition is kept. For example, with the authority at attempt 5, commitStop(4) returns
     * null, while commitStop(5) sets STOPPED and returns a new id, even when called again.
     */
    private fun commitStop(attemptId: Long, disposition: String): Long? {
        var effectId: Long? = null
        synchronized(authority.lock) {
            val current = authority.attemptId
            if (attemptId >= current) {
                authority.phase = RuntimePhase.STOPPED
                authority.liveToken = null
                if (authority.disposition == null) {
                    authority.disposition = disposition
                }
                // onStopped gets the authority's own attempt id rather than the argument, and is
                // skipped while no attempt has been registered (id below zero).
                if (current >= 0L) {
                    authority.onStopped(current)
                }
                effectId = effects.sequence.incrementAndGet()
            }
        }
        return effectId
    }

    @JvmName("startTunnel")
    internal suspend fun startTunnel(
        request: SingBoxStartRequest,
        generation: Long
    ) {
        // The whole startup runs under the mutex. It does nothing when the attempt is no longer
        // current or the tunnel is already PROTECTED.
        lifecycleMutex.withLock {
            if (
                !VpnController.isCurrent(request.attemptId) ||
                VpnController.state.value == VpnState.PROTECTED
            ) return
            // Only the generation that onStartCommand moved to STARTING may proceed; a stop or a
            // newer start in between changes the phase or the generation.
            val starting = synchronized(authority.lock) {
                authority.phase == RuntimePhase.STARTING &&
                    request.attemptId == authority.attemptId &&
                    generation == authority.generation
            }
            if (!starting) return
            val identity = RuntimeIdentity(request.attemptId, generation)
            // Any monitor from an earlier run is joined first so it cannot push its config into
            // the new runtime.
            catalogMonitorJob?.cancelAndJoin()
            catalogMonitorJob = null
            closing.set(true)
            VpnController.attempts.updateIfCurrent(request.attemptId) { it.starting(request.serverId) }
            activeRequest = request
            try {
                // The remaining budget comes from the request's absolute deadline. A deadline
                // already passed gives 1 ms rather than zero, so withTimeout still runs and throws
                // TimeoutCancellationException almost at once.
                val timeoutMs = (request.deadlineMs - SystemClock.elapsedRealtime()).coerceAtLeast(1L)
                withTimeout(timeoutMs) {
                    nativeSink.startRuntime(request, generation, identity)
                }
            } catch (error: Exception) {
                withContext(NonCancellable) {
                    nativeSink.startupFailed(error, request, generation, identity)
                }
                if (error is CancellationException) throw error
            }
        }
    }

    /**
     * Pauses a private transport run instead of stopping it. It needs a private transport, an open
     * TUN descriptor and a current attempt, and returns false without side effects otherwise. The
     * caller must hold lifecycleMutex.
     */
    internal fun retainPrivateProtection(
        current: SingBoxStartRequest,
        effectId: Long?
    ): Boolean {
        if (current.privateTransport == null || tunnelDescriptor == null) return false
        if (!VpnController.isCurrent(current.attemptId)) return false
        closing.set(true)
        // The helper and the command server close, but the descriptor stays open, so traffic stays
        // captured in the TUN while nothing forwards it.
        closeNativeRuntime(keepTunnel = true)
        // Left pointing at the paused request so that a later stop or restore still finds it.
        activeRequest = current
        VpnController.attempts.updateIfCurrent(current.attemptId) { it.paused(current.serverId) }
        if (effectId != null) {
            postStatus(effectId, "Internet paused \u00b7 tap Restore internet")
        }
        return true
    }

    /**
     * Runs while the token stays live. Each pass sleeps 30 seconds, fetches, skips a null result,
     * and otherwise applies the config. It replaces catalogMonitorJob without cancelling an
     * earlier job; startTunnel and stopTunnelLocked cancel and join it.
     */
    internal fun startCatalogMonitor(
        current: SingBoxStartRequest,
        token: LiveToken,
        generation: Long
    ) {
        catalogMonitorJob =
            serviceScope.launch {
                while (authority.isLive(token)) {
                    delay(CATALOG_REFRESH_MS)
                    val config = fetchCurrentEnhancedConfig(current.serverId) ?: continue
                    nativeSink.applyCatalogConfig(current, generation, config)
                }
            }
    }

    @JvmName("fetchCurrentEnhancedConfig")
    internal suspend fun fetchCurrentEnhancedConfig(serverId: String): String? {
        val network = paths.snapshots.value.network as Network? ?: return null
        val client = apiClient.newBuilder()
            .socketFactory(network.socketFactory)
            .dns(object : Dns {
                override fun lookup(hostname: String): List<InetAddress> =
                    network.getAllByName(hostname).toList()
            })
            .connectionPool(ConnectionPool(0, 1L, TimeUnit.SECONDS))
            .callTimeout(12L, TimeUnit.SECONDS)
            .followRedirects(false)
            .followSslRedirects(false)
            .build()
        try {
            val service = retrofit.newBuilder().client(client).build()
                .create(ApiService::class.java)
            val response = service.getServers()
            if (!response.isSuccessful || response.body()?.success != true) return null
            val servers = response.body()?.servers ?: emptyList()
            val token = preferences.authToken.first()
            // A missing or blank auth token counts as signed out when choosing visible servers.
            val server = visibleServers(!token.isNullOrBlank(), servers)
                .singleOrNull { it.id == serverId }
            if (server == null || server.requiresUpgrade == true || server.privateTransport != null) {
                return null
            }
            // A null endpoint is passed because only direct servers reach this point.
            return SingBoxConfig.buildServerConfig(server, null)
        } catch (error: IOException) {
            return null
        } finally {
            // Runs on every exit, including the early returns, so no pooled connection bound to
            // the old network survives.
            client.connectionPool.evictAll()
        }
    }

    /**
     * Starts checking 30 seconds after going live. While the token stays live, a filled slot whose
     * owner reports no problem waits another tick; a reported problem or an empty slot ends the
     * run through deliverTerminal.
     */
    @JvmName("healthTicks")
    internal suspend fun healthTicks(
        request: SingBoxStartRequest,
        token: LiveToken,
        generation: Long,
        history: ArrayDeque<String>
    ) {
        delay(HEALTH_TICK_MS)
        while (true) {
            if (!authority.isLive(token)) return
            val session = privateOwner.current() as PrivateTransportSession?
            val problem = session?.healthProblem()
                ?: if (privateOwner.current() != null) {
                    delay(HEALTH_TICK_MS)
                    continue
                } else {
                    Unhealthy(false, false, true)
                }
            // Returns right after delivery, so one run reports at most one terminal.
            deliverTerminal(request, token, generation, "private_runtime_unhealthy", history, problem.describe())
            return
        }
    }

    /**
     * Keeps the last eight observations as compact log lines. Any result other than Healthy,
     * FailedState or Unhealthy is logged as path_lost.
     */
    internal fun recordWindow(
        history: ArrayDeque<String>,
        window: WindowObservation,
        trigger: TunnelState
    ) {
        val outcome = when (val result = window.result) {
            Healthy.INSTANCE -> "ok"
            is FailedState -> if (result.timedOut) "timeout" else "fail"
            is Unhealthy -> "unhealthy(${result.describe()})"
            else -> "path_lost"
        }
        // The difference of the two deltas, logged as susp; for example, 35000 ms elapsed against
        // 30000 ms uptime gives susp=5000ms.
        val suspendedMs = window.elapsedDeltaMs - window.uptimeDeltaMs
        history.addLast(
            "e${window.epochStart}->${window.epochEnd} idle=${window.idleStart}/${window.idleEnd}" +
                " susp=${suspendedMs}ms $outcome ${trigger.javaClass.simpleName}"
        )
        // A ninth entry pushes out the oldest, so the history never holds more than eight lines.
        while (history.size > 8) {
            history.removeFirst()
        }
    }

    /**
     * claimTerminal picks a single winner for this attempt, generation and token; the effect id is
     * drawn only in its callback. A lost claim returns silently. The winner logs the history and,
     * under the mutex, pauses a private run or stops the tunnel.
     */
    internal fun deliverTerminal(
        request: SingBoxStartRequest,
        token: LiveToken,
        generation: Long,
        origin: String,
        history: ArrayDeque<String>,
        detail: String = ""
    ) {
        var effectId = 0L
        val claimed = authority.claimTerminal(origin, request.attemptId, generation, token) {
            effectId = effects.sequence.incrementAndGet()
        }
        if (!claimed) return
        val joined = history.joinToString(" | ")
        Log.w(TAG, "VPN live terminal origin=$origin $detail history=$joined")
        serviceScope.launch {
            lifecycleMutex.withLock {
                if (!retainPrivateProtection(request, effectId)) {
                    stopTunnelLocked(
                        stopService = true,
                        attemptId = request.attemptId,
                        effectId = effectId
                    )
                }
            }
        }
    }

    /**
     * Claims the terminal with a null token and stops with preserveState, so the terminal state
     * published by VpnController.terminalEffect is not overwritten with idle. No attemptId is
     * passed, so stopTunnelLocked skips its current-attempt check and the restore intent.
     */
    private fun forSureTerminal(request: SingBoxStartRequest, generation: Long, message: String) {
        if (!VpnController.isCurrent(request.attemptId)) return
        var effectId = 0L
        val claimed = authority.claimTerminal("forsure_lost", request.attemptId, generation, null) {
            effectId = effects.sequence.incrementAndGet()
        }
        if (!claimed) return
        val terminalEffect = VpnController.terminalEffect(request.attemptId, message) ?: return
        serviceScope.launch {
            stopTunnel(stopService = true, preserveState = true, effectId = terminalEffect)
        }
    }

    @JvmName("startForSureRelay")
    internal suspend fun startForSureRelay(
        request: SingBoxStartRequest,
        config: String,
        generation: Long
    ): String {
        throw IllegalStateException("FORSURE credential missing")
    }

    /**
     * Requires a private transport in the request, an empty owner slot and an underlying network,
     * and throws IllegalStateException otherwise. It returns a sing-box config that points at the
     * endpoint the helper reports.
     */
    internal fun startPrivateTransport(request: SingBoxStartRequest, generation: Long): String {
        val transport = checkNotNull(request.privateTransport)
        check(privateOwner.current() == null) { "Previous custom VPN owner is still active" }
        check(getUnderlyingNetwork() != null) { "No underlying network is available" }
        // The helper's sockets are protected through VpnService.protect with the current path
        // snapshot, so its upstream traffic bypasses the tunnel.
        val protection = ProtectSocketServer(
            this,
            { paths.snapshots.value },
            { fd -> protect(fd) }
        )
        // lateinit because the exit callback passed to CustomVpnProcess must refer to the session
        // that is built from that process.
        lateinit var session: PrivateTransportSession
        val core = CustomVpnProcess(
            this,
            transport.server,
            transport.identity,
            protection,
            transport.forSure
        ) {
            privateHelperExited(request, session, generation)
        }
        session = PrivateTransportSession(core, protection)
        // The slot is checked again under its monitor before it is filled, so two concurrent
        // starts cannot both become the owner.
        synchronized(privateOwner) {
            check(privateOwner.owner == null) { "Previous custom VPN owner is still active" }
            privateOwner.owner = session
        }
        try {
            val endpoint = core.start()
            return SingBoxConfig.buildServerConfig(transport.server, endpoint)
        } catch (error: Exception) {
            // On a failed helper start the slot is closed and the error is rethrown to the start
            // path.
            privateOwner.close()
            throw error
        }
    }

    /**
     * Stops the tunnel only while this generation is still STARTING or LIVE and the exited session
     * is the one in the slot (by identity), so the exit of a replaced helper is ignored.
     */
    private fun privateHelperExited(
        request: SingBoxStartRequest,
        session: PrivateTransportSession,
        generation: Long
    ) {
        serviceScope.launch {
            val effectId = activeRev(request.attemptId, generation) ?: return@launch
            if (privateOwner.current() === session) {
                stopTunnel(stopService = true, attemptId = request.attemptId, effectId = effectId)
            }
        }
    }

    /**
     * Records the app UID's byte counters at start, so each heartbeat reports bytes since then.
     * TrafficStats reports a negative value when counters are unavailable, and that is clamped to
     * 0. For example, a base of 1000 and a current count of 4500 report 3500.
     */
    internal fun startEnhancedPresence(serverId: String) {
        val connectionId = UUID.randomUUID().toString()
        enhancedPresenceConnectionId = connectionId
        val uid = applicationInfo.uid
        val rxBase = TrafficStats.getUidRxBytes(uid).coerceAtLeast(0L)
        val txBase = TrafficStats.getUidTxBytes(uid).coerceAtLeast(0L)
        enhancedPresenceJob = serviceScope.launch {
            while (isActive) {
                val rx = (TrafficStats.getUidRxBytes(uid).coerceAtLeast(0L) - rxBase).coerceAtLeast(0L)
                val tx = (TrafficStats.getUidTxBytes(uid).coerceAtLeast(0L) - txBase).coerceAtLeast(0L)
                enhancedPresenceReporter.sendHeartbeat(connectionId, serverId, packageManager.getPackageInfo(packageName, 0).versionName.orEmpty(), rx, tx)
                delay(ENHANCED_PRESENCE_HEARTBEAT_MS)
            }
        }
    }

    /**
     * Clears the id, then cancels and joins the heartbeat so none is sent after the stop. Only
     * with flush set and a session running does it send stopPresence, waiting at most 2 seconds.
     */
    suspend fun stopEnhancedPresence(flush: Boolean) {
        val connectionId = enhancedPresenceConnectionId
        enhancedPresenceConnectionId = null
        enhancedPresenceJob?.cancelAndJoin()
        enhancedPresenceJob = null
        if (flush && connectionId != null) {
            withTimeoutOrNull(ENHANCED_PRESENCE_STOP_TIMEOUT_MS) {
                enhancedPresenceReporter.stopPresence(connectionId)
            }
        }
    }

    /**
     * Takes the mutex itself, so it must not be called from code that already holds it.
     */
    suspend fun stopTunnel(
        stopService: Boolean,
        preserveState: Boolean = false,
        attemptId: Long? = null,
        effectId: Long? = null
    ) {
        lifecycleMutex.withLock {
            stopTunnelLocked(stopService, preserveState, attemptId, effectId)
        }
    }

    /**
     * Stops in a fixed order: current-attempt check, monitor join, restore intent, presence flush,
     * native close, published state, then the foreground notification and stopSelf. startId is
     * read before any suspension, so a START that arrives meanwhile raises lastStartId and keeps
     * the service alive.
     */
    @JvmName("stopTunnelLocked")
    internal suspend fun stopTunnelLocked(
        stopService: Boolean,
        preserveState: Boolean = false,
        attemptId: Long? = null,
        effectId: Long? = null
    ) {
        if (attemptId != null && !VpnController.isCurrent(attemptId)) return
        val startId = lastStartId
        catalogMonitorJob?.cancelAndJoin()
        catalogMonitorJob = null
        closing.set(true)
        if (attemptId != null) {
            // When no effect id was claimed, the restore intent is tagged with a fresh one from
            // the counter.
            RestoreIntentHelper.applyRestoreIntent(
                this,
                preferences,
                attemptId,
                false,
                effectId ?: effects.sequence.incrementAndGet()
            )
        }
        stopEnhancedPresence(true)
        closeNativeRuntime()
        activeRequest = null
        // A null attemptId resets the whole controller, while an attempt id sets only that attempt
        // back to idle.
        if (!preserveState) {
            if (attemptId != null) {
                VpnController.attempts.updateIfCurrent(attemptId) { it.idle() }
            } else {
                VpnController.reset()
            }
        }
        if (stopService) {
            // STOP_FOREGROUND_REMOVE removes the notification with the foreground state; the
            // queued cancel is tagged with the stop's effect id.
            stopForeground(STOP_FOREGROUND_REMOVE)
            if (effectId != null) {
                cancelStatus(effectId)
            }
        }
        stopSelf(startId)
    }

    fun timeoutPort(request: SingBoxStartRequest): TimeoutPort = TimeoutPort(this, request)

    /**
     * Closes the helper first, then the command server (closeService, then close, ignoring
     * failures), then the TUN unless keepTunnel is set, and finally detaches the interface
     * listener.
     */
    internal fun closeNativeRuntime(keepTunnel: Boolean = false) {
        privateOwner.close()
        val server = commandServer
        if (server != null) {
            runCatching { server.closeService() }
            runCatching { server.close() }
        }
        commandServer = null
        if (!keepTunnel) {
            tunnelDescriptor?.let { descriptor -> runCatching { descriptor.close() } }
            tunnelDescriptor = null
        }
        unregisterUnderlyingNetworkMonitor()
    }

    /**
     * Channels exist only from Android O; older versions post to the id without one.
     */
    private fun createNotificationChannel() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val manager = getSystemService(NotificationManager::class.java)
            val channel =
                NotificationChannel(
                    CHANNEL_ID,
                    "VPN Status",
                    NotificationManager.IMPORTANCE_HIGH
                ).apply {
                    description = "Shows when your internet tunnel is connected"
                    setShowBadge(true)
                }
            manager!!.createNotificationChannel(channel)
        }
    }

    /**
     * Tapping the notification reopens MainActivity. The Restore internet action appears only when
     * the state is PROTECTED while the notification is built; it sends ACTION_STOP with the active
     * attempt id. Request code 1 keeps it apart from the content intent, and FLAG_UPDATE_CURRENT
     * refreshes its extras.
     */
    private fun buildStatusNotification(message: String): Notification {
        val openApp =
            PendingIntent.getActivity(
                this,
                0,
                Intent(this, MainActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP),
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
        return NotificationCompat.Builder(this, CHANNEL_ID)
            .setSmallIcon(R.drawable.ic_launcher)
            .setContentTitle("AlsaZo")
            .setContentText(message)
            .setContentIntent(openApp)
            .setOngoing(true)
            .setOnlyAlertOnce(true)
            .setCategory(NotificationCompat.CATEGORY_SERVICE)
            .apply {
                if (VpnController.state.value == VpnState.PROTECTED) {
                    val pause = Intent(this@SingBoxTunnelService, SingBoxTunnelService::class.java).setAction(ACTION_STOP)
                    addAction(
                        R.drawable.ic_launcher,
                        getString(R.string.restore_internet),
                        PendingIntent.getService(
                            this@SingBoxTunnelService,
                            1,
                            pause.putExtra("attempt_id", activeRequest?.attemptId ?: -1L),
                            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                        )
                    )
                }
            }
            .build()
    }

    /**
     * The notification is built now but posted by the effect queue, tagged with effectId. trySend
     * does not suspend, and an effect the queue rejects is dropped.
     */
    internal fun postStatus(
        effectId: Long,
        message: String
    ) {
        val notification = buildStatusNotification(message)
        effects.queue.trySend(
            VpnTransportEffect(
                VpnEffectKind.NOTIFICATION,
                effectId
            ) {
                NotificationManagerCompat.from(this@SingBoxTunnelService)
                    .notify(NOTIFICATION_ID, notification)
            }
        )
    }

    /**
     * Queued as a notification effect like postStatus, so a cancel and a post are ordered by the
     * queue rather than by the calling threads.
     */
    internal fun cancelStatus(effectId: Long) {
        effects.queue.trySend(
            VpnTransportEffect(
                VpnEffectKind.NOTIFICATION,
                effectId
            ) {
                NotificationManagerCompat.from(this@SingBoxTunnelService).cancel(NOTIFICATION_ID)
            }
        )
    }

    /**
     * Deletes the previous log file and rewrites the config's log section to debug level with that
     * file as output, creating the section when it is missing. The external files directory falls
     * back to internal storage when it is unavailable.
     */
    private fun configWithNativeDiagnostics(configJson: String): String {
        val directory = getExternalFilesDir(null) ?: filesDir
        val logFile = File(directory, "sing-box-native.log")
        runCatching {
            logFile.delete()
        }
        return JSONObject(configJson)
            .apply {
                val log = optJSONObject("log") ?: JSONObject().also { put("log", it) }
                log.put("level", "debug")
                log.put("output", logFile.absolutePath)
            }
            .toString()
    }

    private fun getUnderlyingNetwork(): Network? = paths.snapshots.value.network as Network?

    private fun isMetered(capabilities: NetworkCapabilities): Boolean =
        !capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_NOT_METERED)

    /**
     * Without a listener, nothing is reported. A usable snapshot reports its interface name and
     * index, with -1 when the lookup fails. Otherwise the listener gets an empty name with index
     * -1.
     */
    private fun notifyDefaultInterface(snapshot: NetworkPathSnapshot) {
        val listener = interfaceListener ?: return
        val interfaceName = snapshot.interfaceName
        if (snapshot.network != null && interfaceName != null && snapshot.isUsable()) {
            Log.d(TAG, "sing-box default interface=$interfaceName")
            val index = runCatching { NetworkInterface.getByName(interfaceName)?.index ?: -1 }
                .getOrDefault(-1)
            listener.updateDefaultInterface(interfaceName, index, snapshot.metered, false)
            return
        }
        listener.updateDefaultInterface("", -1, false, false)
    }

    /**
     * Given a literal address, InetAddress.getByName parses it without a DNS lookup.
     */
    private fun toIpPrefix(address: String, prefixLength: Int): IpPrefix =
        IpPrefix(InetAddress.getByName(address), prefixLength)

    /**
     * IPv6 addresses are rebuilt from their raw bytes, which drops the scope id, so a link-local
     * address prints as fe80::1/64 rather than with a %interface suffix.
     */
    private fun toPrefixString(address: InterfaceAddress): String {
        val host = if (address.address is Inet6Address) {
            InetAddress.getByAddress(address.address.address).hostAddress
        } else {
            address.address.hostAddress
        }
        return "$host/${address.networkPrefixLength.toInt()}"
    }

    /**
     * Drains a libbox iterator into a list; a null iterator gives an empty list.
     */
    private fun toRoutePrefixList(iterator: RoutePrefixIterator?): List<RoutePrefix> {
        if (iterator == null) return emptyList()
        val prefixes = ArrayList<RoutePrefix>()
        while (iterator.hasNext()) {
            prefixes.add(iterator.next())
        }
        return prefixes
    }

    private fun toStringList(iterator: StringIterator?): List<String> {
        if (iterator == null) return emptyList()
        val values = ArrayList<String>()
        while (iterator.hasNext()) {
            values.add(iterator.next())
        }
        return values
    }

    /**
     * Used only in the protect log line; it falls back to "unknown" when there is no network or no
     * link properties.
     */
    private fun underlyingInterfaceName(): String =
        getUnderlyingNetwork()?.let { network ->
            connectivity.getLinkProperties(network)?.interfaceName
        } ?: "unknown"

    /**
     * Unlike the catalog fetch, this client sets no socket factory, so the probes follow the
     * device's default routing. It uses 5-second timeouts, a 7-second call cap, no retries and no
     * pooling. The health lambda mirrors currentPrivateHealth. The client is shut down in finally
     * so its threads and connections do not outlive the check.
     */
    suspend fun verifyTunnelInternet(
        privateTransport: Boolean,
        isCurrent: () -> Boolean
    ): HealthStatus {
        val client = OkHttpClient.Builder()
            .connectTimeout(5L, TimeUnit.SECONDS)
            .readTimeout(5L, TimeUnit.SECONDS)
            .writeTimeout(5L, TimeUnit.SECONDS)
            .callTimeout(7L, TimeUnit.SECONDS)
            .connectionPool(ConnectionPool(0, 1L, TimeUnit.SECONDS))
            .retryOnConnectionFailure(false)
            .build()
        val probes = HEALTH_PROBES.map { url ->
            suspend {
                // execute blocks the calling thread; a non-2xx response gives false, while an
                // IOException propagates to runHealthProbes.
                client.newCall(Request.Builder().url(url).build()).execute().use { it.isSuccessful }
            }
        }
        val result = try {
            runHealthProbes(
                probes,
                HEALTH_CHECK_TIMEOUT_MS,
                HEALTH_CHECK_RETRY_MS,
                if (privateTransport) PrivateTransportProbes else DirectProbes,
                isCurrent
            ) {
                if (activeRequest?.privateTransport != null) {
                    (privateOwner.current() as PrivateTransportSession?)?.healthProblem()
                        ?: if (privateOwner.current() == null) Unhealthy(false, false, true) else null
                } else {
                    null
                }
            }
        } finally {
            client.dispatcher.cancelAll()
            client.dispatcher.executorService.shutdown()
            client.connectionPool.evictAll()
        }
        if (result != Healthy.INSTANCE) {
            Log.w(TAG, "VPN internet validation result: " + result.javaClass.simpleName)
        }
        return result
    }

    /**
     * libbox calls this for its outbound sockets because usePlatformAutoDetectInterfaceControl
     * returns true. A failed protect throws, so libbox sees the socket setup fail rather than a
     * socket that would loop into the tunnel.
     */
    override fun autoDetectInterfaceControl(fd: Int) {
        Log.d(TAG, "Protecting sing-box socket on ${underlyingInterfaceName()}")
        check(protect(fd)) { "Could not protect the sing-box network socket" }
    }

    /**
     * VpnService.prepare returns null only when permission is already granted. Any earlier
     * descriptor is closed first. The builder gets the MTU, addresses from options, an unmetered
     * flag from Android Q and the underlying network, and with autoRoute also DNS, routes and
     * per-app rules. A null from establish throws, and the descriptor is kept so
     * closeNativeRuntime can close it.
     */
    override fun openTun(options: TunOptions): Int {
        check(prepare(this) == null) { "Android VPN permission is missing" }
        tunnelDescriptor?.let { descriptor -> runCatching { descriptor.close() } }
        tunnelDescriptor = null
        val inet4 = toRoutePrefixList(options.inet4Address)
        val inet6 = toRoutePrefixList(options.inet6Address)
        val builder =
            Builder()
                .setSession("AlsaZo")
                .setMtu(options.mtu)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) builder.setMetered(false)
        getUnderlyingNetwork()?.let { underlying ->
            builder.setUnderlyingNetworks(arrayOf(underlying))
        }

        (inet4 + inet6).forEach { prefix ->
            builder.addAddress(prefix.address(), prefix.prefix())
        }
        if (options.autoRoute) {
            // Any exception while reading the DNS address is treated as no address, and a blank
            // value is skipped.
            val tunnelDns = runCatching { options.dnsServerAddress?.value }.getOrNull()
            if (tunnelDns != null && !tunnelDns.isBlank()) {
                runCatching { builder.addDnsServer(tunnelDns) }
                    .onFailure {
                        Log.w(TAG, "Ignoring invalid tunnel DNS address")
                    }
            }
            // From Android 13 on, IpPrefix routes and exclusions are used. An empty include list
            // for a family that has an address routes that whole family; a family with no address
            // and no include routes gets no route.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                val include4 = toRoutePrefixList(options.inet4RouteAddress)
                val include6 = toRoutePrefixList(options.inet6RouteAddress)
                if (include4.isEmpty() && inet4.isNotEmpty()) {
                    builder.addRoute(toIpPrefix("0.0.0.0", 0))
                } else {
                    include4.forEach { prefix ->
                        builder.addRoute(toIpPrefix(prefix.address(), prefix.prefix()))
                    }
                }
                if (include6.isEmpty() && inet6.isNotEmpty()) {
                    builder.addRoute(toIpPrefix("::", 0))
                } else {
                    include6.forEach { prefix ->
                        builder.addRoute(toIpPrefix(prefix.address(), prefix.prefix()))
                    }
                }
                toRoutePrefixList(options.inet4RouteExcludeAddress).forEach { prefix ->
                    builder.excludeRoute(toIpPrefix(prefix.address(), prefix.prefix()))
                }
                toRoutePrefixList(options.inet6RouteExcludeAddress).forEach { prefix ->
                    builder.excludeRoute(toIpPrefix(prefix.address(), prefix.prefix()))
                }
            } else {
                // Before Android 13, only the precomputed route ranges are added and exclusions
                // are not applied.
                toRoutePrefixList(options.inet4RouteRange).forEach { prefix ->
                    builder.addRoute(prefix.address(), prefix.prefix())
                }
                toRoutePrefixList(options.inet6RouteRange).forEach { prefix ->
                    builder.addRoute(prefix.address(), prefix.prefix())
                }
            }
            // Packages that are not installed are logged and skipped rather than failing the whole
            // TUN setup.
            toStringList(options.includePackage).forEach { packageName ->
                try {
                    builder.addAllowedApplication(packageName)
                } catch (error: PackageManager.NameNotFoundException) {
                    Log.w(
                        TAG,
                        "Split-tunnel app is not installed: $packageName"
                    )
                }
            }
            toStringList(options.excludePackage).forEach { packageName ->
                try {
                    builder.addDisallowedApplication(packageName)
                } catch (error: PackageManager.NameNotFoundException) {
                    Log.w(
                        TAG,
                        "Bypass app is not installed: $packageName"
                    )
                }
            }
        }
        val descriptor =
            builder.establish()
                ?: throw IllegalStateException("Android could not establish the VPN interface")
        tunnelDescriptor = descriptor
        return descriptor.fd
    }

    override fun localDNSTransport(): LocalDNSTransport? = null

    override fun usePlatformAutoDetectInterfaceControl() = true

    /**
     * Needs Android Q for getConnectionOwnerUid and throws when the owner is unknown. The user
     * name is the UID's first package or empty, and every package that shares the UID is listed.
     */
    override fun findConnectionOwner(
        ipProtocol: Int,
        sourceAddress: String,
        sourcePort: Int,
        destinationAddress: String,
        destinationPort: Int
    ): ConnectionOwner {
        check(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) { "Connection owner lookup is unavailable" }
        val uid =
            connectivity.getConnectionOwnerUid(
                ipProtocol,
                InetSocketAddress(sourceAddress, sourcePort),
                InetSocketAddress(destinationAddress, destinationPort)
            )
        check(uid != Process.INVALID_UID) { "Connection owner was not found" }
        return ConnectionOwner().apply {
            setUserId(uid)
            val packages = packageManager.getPackagesForUid(uid) ?: emptyArray()
            setUserName(packages.firstOrNull().orEmpty())
            setAndroidPackageNames(BoxStringIterator(packages.iterator()))
        }
    }

    /**
     * The current snapshot is posted through paths.handler, so libbox gets a default interface
     * without waiting for a network change.
     */
    override fun startDefaultInterfaceMonitor(listener: InterfaceUpdateListener) {
        interfaceListener = listener
        val callback: (NetworkPathSnapshot) -> Unit = { snapshot -> notifyDefaultInterface(snapshot) }
        paths.listener = callback
        paths.handler.post { callback(paths.snapshots.value) }
    }

    override fun closeDefaultInterfaceMonitor(listener: InterfaceUpdateListener) {
        if (interfaceListener === listener) {
            interfaceListener = null
        }
        // Detaches the path listener and clears interfaceListener even when another listener was
        // passed.
        unregisterUnderlyingNetworkMonitor()
    }

    private fun unregisterUnderlyingNetworkMonitor() {
        paths.listener = null
        interfaceListener = null
    }

    /**
     * Matches each system interface by name with ConnectivityManager's link properties and
     * capabilities; with duplicate names, toMap keeps the last. Unmatched interfaces get no DNS
     * servers, type 3 and not metered. The MTU falls back to 1500, and flags are assembled bit by
     * bit, each probe failure counting as unset.
     */
    override fun getInterfaces(): NetworkInterfaceIterator {
        val adapters =
            connectivity.allNetworks
                .mapNotNull { network ->
                    val properties = connectivity.getLinkProperties(network) ?: return@mapNotNull null
                    val interfaceName = properties.interfaceName ?: return@mapNotNull null
                    interfaceName to (properties to connectivity.getNetworkCapabilities(network))
                }
                .toMap()
        val interfaces =
            Collections.list(NetworkInterface.getNetworkInterfaces()).map { systemInterface ->
                val adapter = adapters[systemInterface.name]
                val properties = adapter?.first
                val capabilities = adapter?.second
                io.nekohasekai.libbox.NetworkInterface().apply {
                    setName(systemInterface.name)
                    setIndex(systemInterface.index)
                    setMTU(runCatching { systemInterface.mtu }.getOrDefault(1500))
                    setAddresses(
                        BoxStringIterator(
                            systemInterface.interfaceAddresses.map { toPrefixString(it) }.iterator()
                        )
                    )
                    setDNSServer(
                        BoxStringIterator(
                            (properties?.dnsServers ?: emptyList()).mapNotNull { it.hostAddress }.iterator()
                        )
                    )
                    setType(
                        when {
                            // Type codes: Wi-Fi 0, cellular 1, Ethernet 2, anything else 3.
                            capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) == true -> 0
                            capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) == true -> 1
                            capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) == true -> 2
                            else -> 3
                        }
                    )
                    setMetered(capabilities?.let { isMetered(it) } ?: false)
                    var interfaceFlags = 0
                    if (runCatching { systemInterface.isUp }.getOrDefault(false)) {
                        interfaceFlags = OsConstants.IFF_UP or OsConstants.IFF_RUNNING
                    }
                    if (runCatching { systemInterface.isLoopback }.getOrDefault(false)) {
                        interfaceFlags = interfaceFlags or OsConstants.IFF_LOOPBACK
                    }
                    if (runCatching { systemInterface.isPointToPoint }.getOrDefault(false)) {
                        interfaceFlags = interfaceFlags or OsConstants.IFF_POINTOPOINT
                    }
                    if (runCatching { systemInterface.supportsMulticast() }.getOrDefault(false)) {
                        interfaceFlags = interfaceFlags or OsConstants.IFF_MULTICAST
                    }
                    setFlags(interfaceFlags)
                }
            }
        return BoxNetworkInterfaceIterator(interfaces.iterator())
    }

    override fun underNetworkExtension() = false

    override fun clearDNSCache() {
    }

    override fun includeAllNetworks() = false

    override fun readWIFIState(): WIFIState? = null

    override fun systemCertificates(): StringIterator = BoxStringIterator(emptyList<String>().iterator())

    /**
     * Below Android Q, connection owners come from procfs, because findConnectionOwner requires Q.
     */
    override fun useProcFS() = Build.VERSION.SDK_INT < Build.VERSION_CODES.Q

    /**
     * Notifications from the runtime are only logged by title; no system notification is posted.
     */
    override fun sendNotification(notification: io.nekohasekai.libbox.Notification) {
        Log.d(TAG, "sing-box notification: ${notification.title}")
    }
}
