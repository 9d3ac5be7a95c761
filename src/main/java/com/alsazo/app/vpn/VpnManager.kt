/*
 * Coordinates connecting, stopping, restoring and protecting the VPN tunnel, and publishes its
 * state, server, timing, failure and traffic figures as read-only StateFlows. A generation counter
 * guarded by lock orders every request: connect and stopTunnel bump it and re-check it after each
 * suspension point, so only the newest request changes state. connect runs TunnelPreparer on the
 * IO dispatcher, then launches StartTimeoutCoroutine as connectJob. The next connect or stopTunnel
 * cancels and joins that job. restoreTunnel and protectInternet decide from preferences and
 * VpnController whether to call connect or disconnectAndWait. Traffic monitoring records
 * TrafficStats baselines and runs monitorTraffic until resetStats cancels it.
 */
package com.alsazo.app.vpn

import android.content.Context
import android.content.Intent
import android.net.TrafficStats
import android.os.Process
import android.os.SystemClock
import app.banner.RangeClamp
import com.alsazo.app.data.model.SplitTunnelMode
import com.alsazo.app.data.model.VpnProtocol
import com.alsazo.app.data.model.VpnState
import com.alsazo.app.data.repository.ProviderFunction
import com.alsazo.app.data.repository.ServerRepository
import diagnostics.DiagnosticsLog
import app.flow.AuthManager
import app.tunnel.WgScrambleManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import app.flow.FlagWriteLambda

class VpnManager(
    @JvmField internal val context: Context,
    internal val serverRepository: ServerRepository,
    internal val prefs: AuthManager,
) {

    private val _serverId = MutableStateFlow<String?>(null)
    val serverId: StateFlow<String?> = _serverId.asStateFlow()
    private val _connectedAt = MutableStateFlow(0L)
    val connectedAt: StateFlow<Long> = _connectedAt.asStateFlow()
    private val _failureCount = MutableStateFlow(0L)
    val failureCount: StateFlow<Long> = _failureCount.asStateFlow()
    private val _state = MutableStateFlow(VpnState.DISCONNECTED)
    val state: StateFlow<VpnState> = _state.asStateFlow()
    private val _txTotal = MutableStateFlow(0L)
    val txTotal: StateFlow<Long> = _txTotal.asStateFlow()
    private val _rxTotal = MutableStateFlow(0L)
    val rxTotal: StateFlow<Long> = _rxTotal.asStateFlow()
    private val _session = MutableStateFlow(0L)
    val session: StateFlow<Long> = _session.asStateFlow()
    private val _pauseMessage = MutableStateFlow<String?>(null)
    val pauseMessage: StateFlow<String?> = _pauseMessage.asStateFlow()
    private val _connected = MutableStateFlow(false)
    val connected: StateFlow<Boolean> = _connected.asStateFlow()
    private val _activeServer = MutableStateFlow<String?>(null)
    val activeServer: StateFlow<String?> = _activeServer.asStateFlow()
    internal var protocol: VpnProtocol? = null
    /**
     * Bumped under lock by every connect that passes its checks and by every stopTunnel. A call
     * that finds the value changed after suspending returns without touching state. Example:
     * connect moves 5 to 6, a stop meanwhile sets 7, and connect's later check finds 6 != 7 and
     * returns.
     */
    private var generation: Long = 0L
    /**
     * Guards generation, connectJob and pendingJob. When VpnController.attemptGate is also locked,
     * it is always taken inside this lock.
     */
    internal val lock = Any()
    /**
     * The running StartTimeoutCoroutine. The next connect cancels and joins it, and stopTunnel
     * cancels, joins and clears it.
     */
    private var connectJob: Job? = null
    internal var pendingJob: Job? = null
    /**
     * The uid's received-byte count when monitoring began. A negative TrafficStats reading
     * (unsupported) is stored as 0.
     */
    internal var rxBytesBase: Long = 0

    /**
     * SupervisorJob keeps a failing child, such as one expiry job, from cancelling its siblings or
     * the traffic job.
     */
    internal val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
    internal var txBytesBase: Long = 0
    private var trafficJob: Job? = null

    // The start, refresh, traffic and status helpers' names for the flows above (the Java
    // collector reads them as fields).
    @JvmField internal val stateFlow = _state
    @JvmField internal val connectedState = _connected
    @JvmField internal val pauseMessageState = _pauseMessage
    @JvmField internal val activeServerState = _activeServer
    @JvmField internal val serverIdState = _serverId
    @JvmField internal val connectedAtState = _connectedAt
    @JvmField internal val failureCountState = _failureCount
    @JvmField internal val txTotalState = _txTotal
    @JvmField internal val rxTotalState = _rxTotal
    @JvmField internal val sessionState = _session
    internal val repository get() = serverRepository

    // The older version's WireGuard-scramble relay chain, and the names that its handlers in
    // app/tunnel read (ScrambleHealthCheck, ServerConfigFetcher, ServerConfigLoader,
    // QueryStatusCoroutine); nothing in this version starts the chain.
    @JvmField internal val scrambleHolder = WgScrambleManager(context)
    internal val serverRepo get() = serverRepository

    /** The scramble chain died mid-session: it goes down; resetState then schedules the reconnect. */
    internal fun teardownAndReconnect(reason: String) {
        DiagnosticsLog.log("VpnManager", "Scramble teardown reason=$reason")
        scrambleHolder.stop()
    }

    /**
     * Starts three ExpiryNotifyJob coroutines, with indices 0, 1 and 2, as soon as the manager is
     * built. They run on the main dispatcher until they return or the scope is cancelled.
     */
    init {
        scope.launch {
            ExpiryNotifyJob(0, this@VpnManager).run()
        }
        scope.launch {
            ExpiryNotifyJob(1, this@VpnManager).run()
        }
        scope.launch {
            ExpiryNotifyJob(2, this@VpnManager).run()
        }

    }


    /**
     * The first set is used only in SELECTED_APPS_VPN mode and the second only in
     * CHINA_APPS_DIRECT mode, so at most one is non-empty. Both are empty while split tunnelling
     * is off.
     */
    suspend fun resolveAllowedApps(): Pair<Set<String>, Set<String>> {
        val empty = emptySet<String>()
        if (!prefs.splitTunnelEnabled.first()) return empty to empty
        val mode = prefs.splitTunnelMode.first()
        return when (mode) {
            SplitTunnelMode.SELECTED_APPS_VPN ->  {
                val apps = prefs.selectedApps.first()
                    .toMutableSet()
                // The app's own package is always added, so this set is never empty, even with no
                // user selection.
                apps.add(context.packageName)
                apps to empty
            }
            SplitTunnelMode.CHINA_APPS_DIRECT -> empty to prefs.directApps.first()
        }
    }

    /**
     * If ProviderFunction(3) yields null, stopTunnel returns false and nothing is stopped.
     */
    suspend fun disconnectAndWait()  {
        stopTunnel(forceProviderStop = true, expectedGeneration = { ProviderFunction(3).invoke() as Long? })
    }

    suspend fun connect(
        protocol: VpnProtocol,
        serverId: String? = null,
        force: Boolean = false,
        expectedGeneration: Long? = null,
    )  {
        // Returns before generation is touched, so a refused connect invalidates no pending
        // request.
        if (VpnController.stateFlow.value == VpnState.PROTECTED) {
            _pauseMessage.value = "Internet is paused. Tap Restore internet before starting another connection."
           return
        }

        val generationAtStart: Long

        synchronized(lock) {
            // restoreTunnel passes the generation it saw, so a restore that raced with another
            // connect or stop is dropped.
            if (expectedGeneration != null && expectedGeneration != generation) {
              return
            }
            generation += 1
            generationAtStart = generation
        }

        // A blank explicit id falls back to the saved selection. With neither, the call throws.
        val serverIdToConnect = serverId?.takeIf { it.isNotBlank() }
            ?: prefs.selectedServerId.first()
            ?: throw IllegalStateException("Choose a server first")

        // Skips a redundant reconnect to the server already in use. restoreTunnel passes force =
        // true to bypass this.
        if (
            !force &&
            VpnController.stateFlow.value == VpnState.CONNECTED &&
            VpnController.detailFlow.value == serverIdToConnect
        ) {
           return
        }
        // Until the user disconnects, the tunnel is to come back after a reboot (the restore gates).
        @Suppress("UNCHECKED_CAST")
        prefs.dataStore.edit(FlagWriteLambda(2, null, true) as suspend (MutablePreferences) -> Unit)

        val attemptId: Long

        // Checks again because reading and editing preferences suspended. The attempt counter then
        // grows by one, activeAttempt is cleared, and the new count becomes attemptId.
        synchronized(lock) {
            if (generationAtStart != generation) {
                return
            }

            val registry = VpnController.attemptGate

            synchronized(registry) {
                registry.a += 1
                VpnController.activeAttempt.set(null)
                attemptId = registry.a
            }
        }

        // connectJob is read under the lock, but the join happens outside it, because a suspend
        // call cannot run inside synchronized.
        val existingJob = synchronized(lock) {
            connectJob
        }

        if (existingJob != null) {
            existingJob.cancelAndJoin()
        }

        withContext(Dispatchers.IO) {
            TunnelPreparer(
                kind = 0, tunnel = this@VpnManager,
                requestId = attemptId,
            ).run()
        }

        // A third check: TunnelPreparer may have run long enough for a newer request to take over.
        synchronized(lock) {
            if (generationAtStart != generation) {
                return
            }

            // Clears the published server, stamps the start time on the elapsedRealtime clock and
            // zeroes the failure count before the new attempt begins.
            _serverId.value = null
            _connectedAt.value = SystemClock.elapsedRealtime()
            _failureCount.value = 0L

            // Unlike the early check, a PROTECTED state reached during preparation ends the call
            // with an exception.
            if (VpnController.state.value == VpnState.PROTECTED) {
                throw IllegalStateException("Restore internet before reconnecting")
            }

            // The value returned by attemptGate.b, whose callback calls beginConnecting, becomes
            // the session id for the start coroutine.
            val startedAttempt = VpnController.attemptGate.b(
                { _: Any? -> VpnController.beginConnecting(serverIdToConnect) },
            )

            val startedAtMs = SystemClock.elapsedRealtime()

            // tunnelId receives a point 30,000 ms after startedAtMs. Example: a start at 100,000
            // gives 130,000.
            connectJob = scope.launch(Dispatchers.IO) {
                StartTimeoutCoroutine(
                    sessionId = startedAttempt,
                    tunnelId = startedAtMs + 30_000L,
                    protocol = protocol,
                    manager = this@VpnManager,
                    serverId = serverIdToConnect,
                ).run()
            }
        }
    }

    /**
     * Returns false, with no changes, only when expectedGeneration() yields null. Otherwise
     * returns true, even when a newer request takes over. The supplied value is passed to
     * stopService and is not compared with generation.
     */
    suspend fun stopTunnel(
        forceProviderStop: Boolean,
        expectedGeneration: () -> Long?,
    ): Boolean {
        val attemptId: Long
        val generationAtStart: Long
        val previousJob: Job?

        synchronized(lock) {
            generationAtStart = expectedGeneration() ?: return false
            generation += 1
            attemptId = generation

            previousJob = connectJob
            // Both jobs are cancelled under the lock so no new work starts. The join waits outside
            // the lock.
            previousJob?.cancel()
            pendingJob?.cancel()
            pendingJob = null
            connectJob = null
        }

        previousJob?.join()

        if (forceProviderStop) {
            withContext(Dispatchers.IO) {
                VpnController.stopService(
                    context,
                    generationAtStart,
                )
            }
        }

        synchronized(lock) {
            // Another connect or stop bumped the generation during the join or stopService, so the
            // newer call owns the state.
            if (attemptId != generation) {
                return true
            }

            val currentState = VpnController.stateFlow.value
            // DISCONNECTED and ERROR are kept; every other state becomes DISCONNECTING. Example:
            // CONNECTED becomes DISCONNECTING, while ERROR stays ERROR.
            val nextState = if (currentState == VpnState.DISCONNECTED || currentState == VpnState.ERROR) {
                currentState
            } else {
                VpnState.DISCONNECTING
            }

            _state.value = nextState
            _connected.value = false

            VpnController.reset()
            protocol = null
            // Cancels the traffic job and zeroes the totals, so a later connect starts from zero.
            resetStats()
        }

        return true
    }

    /**
     * With ENHANCED and sing-box running, the service gets the PROTECT action and the current
     * attempt count, without incrementing it, and the call returns without waiting. Otherwise the
     * tunnel is fully stopped, unless it is already PROTECTED.
     */
    suspend fun protectInternet() {
        if (protocol == VpnProtocol.ENHANCED && VpnController.isSingBoxRunning()) {
            val intent = Intent(context, SingBoxTunnelService::class.java)
                .setAction("com.alsazo.app.vpn.PROTECT_SING_BOX")
            val registry = VpnController.attemptGate
            val attemptId = synchronized(registry) {
                registry.a
            }
            context.startService(intent.putExtra("attempt_id", attemptId))
            return
        }

        if (VpnController.stateFlow.value != VpnState.PROTECTED) {
            disconnectAndWait()
        }
    }

    /**
     * Copies the controller's state, detail and error into this manager's flows. CONNECTED starts
     * monitoring, which does nothing if it is already active. DISCONNECTED zeroes the stats, and
     * other states leave them unchanged.
     */
    fun reconcileSingBox(reason: String) {
        val runtimeState = VpnController.stateFlow.value

        DiagnosticsLog.log(
            "VpnManager",
            "Reconcile sing-box reason=$reason runtime=$runtimeState",
        )

        _state.value = runtimeState
        _connected.value = runtimeState == VpnState.CONNECTED
        _activeServer.value = VpnController.detailFlow.value
        _pauseMessage.value = VpnController.errorFlow.value

        if (runtimeState == VpnState.CONNECTED) {
            startTrafficMonitoring()
        } else if (runtimeState == VpnState.DISCONNECTED) {
            resetStats()
        }
    }

    suspend fun restoreTunnel(
        reason: String,
        ignoreMobileNetworkGate: Boolean,
    ) {
        // Captured before the preference reads below, so a connect or stop issued meanwhile makes
        // the final connect drop out.
        val generationAtStart = synchronized(lock) {
            generation
        }

        if (
            VpnController.stateFlow.value in listOf(
                VpnState.CONNECTING,
                VpnState.CONNECTED,
                VpnState.DISCONNECTING,
            )
        ) {
            return
        }

        if (prefs.dataStore.data.first()[stringPreferencesKey("last_server_id")].isNullOrBlank()) {
            return
        }
        val shouldRestore =
            ignoreMobileNetworkGate || RangeClamp.shouldRestore(context)

        val config =
            prefs.autoReconnect.first()
        val hasVerifiedVpnSession = prefs.keepVpnConnected.first() &&
                context.getSharedPreferences("verified_vpn_session", Context.MODE_PRIVATE)
                    .getBoolean("verified", false)

        // Restores when the network gate allows it, or when autoReconnect is on and a verified
        // session exists. Example: gate false, autoReconnect true, keepVpnConnected true, verified
        // false gives no restore.
        if (!shouldRestore && (!config || !hasVerifiedVpnSession)) {
            return
        }

        DiagnosticsLog.log(
            "VpnManager",
            "Restoring sing-box tunnel reason=$reason",
        )

        val protocolToRestore = prefs.protocol.first()
        val serverToRestore = prefs.selectedServerId.first()

        connect(
            protocol = protocolToRestore,
            serverId = serverToRestore,
            force = true,
            expectedGeneration = generationAtStart,
        )
    }

    /**
     * Android started the service for always-on without a start request: the last tunnel is
     * restored whatever the mobile network gate says.
     */
    suspend fun recoverAlwaysOn() {
        restoreTunnel("always_on", ignoreMobileNetworkGate = true)
    }

    /**
     * Calling it again while the job is active keeps the existing baselines.
     */
    fun startTrafficMonitoring() {
        if (trafficJob?.isActive == true) {
            return
        }

        val uid = Process.myUid()

        // The bases are set before the job launches, so they are in place before monitorTraffic
        // runs.
        val initialTx = TrafficStats.getUidTxBytes(uid)
        txBytesBase = if (initialTx < 0L) 0L else initialTx

        val initialRx = TrafficStats.getUidRxBytes(uid)
        rxBytesBase = if (initialRx < 0L) 0L else initialRx

        trafficJob = scope.launch {
            monitorTraffic(
                uid = uid,
            )
        }
    }

    /**
     * The byte bases are not cleared here; the next startTrafficMonitoring overwrites them.
     */
    fun resetStats() {
        trafficJob?.cancel()
        trafficJob = null

        _txTotal.value = 0L
        _rxTotal.value = 0L
        _session.value = 0L
    }
}
