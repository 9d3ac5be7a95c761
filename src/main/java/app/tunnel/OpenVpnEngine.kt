/*
 * Runs an OpenVPN client session and turns its events into one published connection state plus
 * per-app received and sent byte counters. connect() either reuses the session or resets it first,
 * depending on whether a VPN network is up and whether the session's marker files remain. A
 * rejected connect goes through stale-session recovery and then timed retries. Session events
 * reach onEngineEvent through a collector, and onEngineEvent starts the connecting poll or the
 * traffic monitor as the state changes. connectMutex guards the session and its collector, and
 * connectStartMs (zero means no attempt) is read by the grace windows, the poll and the cleanup
 * checks.
 */
package app.tunnel

import android.app.ActivityManager
import android.app.Application
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.TrafficStats
import android.os.Process
import android.util.Log
import app.vpn.protocol.Rejected as CommandRejected
import app.vpn.protocol.Connected
import app.vpn.protocol.Connecting
import app.vpn.protocol.DisconnectReason
import app.vpn.protocol.DisconnectedWithReason as Disconnected
import app.vpn.protocol.Disconnecting
import app.vpn.protocol.RejectionReason
import app.vpn.protocol.ServiceUnavailable
import app.vpn.protocol.VpnConfig
import app.vpn.protocol.VpnState3
import vpnapi.StateHolder as VpnStateHolder
import com.alsazo.app.data.model.VpnState
import com.lanlevio.basevpn.vpn.internal.facade.VpnLibraryInitializer
import com.lanlevio.openvpn.service.OpenVPNService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import java.io.File

/**
 * OpenVpnEngine.kt — Wrapper around the OpenVPN client session.
 *
 * Responsibilities:
 *   - Connect and disconnect through a single shared session
 *   - Stale-session reset and retry of transiently rejected connects
 *   - Cleanup of leftover OpenVPN service, notification and processes
 *   - Shared connection state and traffic counters
 */
class OpenVpnEngine(@JvmField internal val appContext: Context) {

    /**
     * The one writable state; every path publishes through it, and it starts as DISCONNECTED
     * before any session exists.
     */
    private val _state = MutableStateFlow(VpnState.DISCONNECTED)
    /** The state under the name that the connecting watcher and its transition use. */
    @JvmField internal val mutableState = _state
    /**
     * Read-only view for observers; it cannot be written from outside.
     */
    val state: StateFlow<VpnState> = _state.asStateFlow()

    /**
     * Bytes received by this app's uid since the traffic monitor last started; reset to zero on
     * disconnect.
     */
    private val _rxBytesState = MutableStateFlow(0L)
    /**
     * Read-only view of the received-bytes counter.
     */
    val rxBytesState: StateFlow<Long> = _rxBytesState.asStateFlow()

    /**
     * Bytes sent by this app's uid since the traffic monitor last started; reset together with the
     * received counter.
     */
    private val _txBytesState = MutableStateFlow(0L)
    /**
     * Read-only view of the sent-bytes counter.
     */
    val txBytesState: StateFlow<Long> = _txBytesState.asStateFlow()

    /**
     * SupervisorJob keeps one failing child (collector, poll, monitor, watcher) from cancelling
     * the others; launches run on the main thread, immediately when already on it.
     */
    private val engineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
    /**
     * Cached session, written only under connectMutex; null after clearSession, so the next
     * openSession builds a new one.
     */
    private var session: VpnStateHolder? = null
    /**
     * Serialises session creation and clearing so concurrent callers cannot create two sessions or
     * two collectors.
     */
    private val connectMutex = Mutex()

    /**
     * Collector that forwards the session's state flow into onEngineEvent; replaced whenever the
     * session changes.
     */
    private var collectionJob: Job? = null
    /**
     * Loop from startTrafficMonitor; at most one is kept running.
     */
    private var trafficJob: Job? = null
    /**
     * pollConnecting loop; cancelled by cancelStateWatch once the state leaves CONNECTING or an
     * attempt ends.
     */
    private var connectingWatchJob: Job? = null

    /**
     * TrafficStats totals captured when monitoring starts; published counters are measured from
     * these.
     */
    private var trafficBaseRx = 0L
    private var trafficBaseTx = 0L
    /**
     * Zero means no attempt is running, and every time-window check in this class is skipped while
     * it is zero.
     */
    @JvmField internal var connectingSince = 0L  // Timestamp when connection attempt started
    /**
     * Delegated alias: reads and writes go to connectingSince, so both names always see the same
     * value.
     */
    private var connectStartMs by this::connectingSince

    /**
     * Files that mark an OpenVPN session as still present; while either exists,
     * connect() resets the session and waits for them to disappear.
     */
    private val tunBinderFiles by lazy { SocketFileProvider(this, 0)() }
    /**
     * Second marker set; connect and waitForTunnelFiles treat the session as present if either set
     * exists.
     */
    private val tunBinderFallbackFiles by lazy { SocketFileProvider(this, 1)() }

    /**
     * Returns true if [rejection] is transient and should be retried: a fixed set of
     * rejection reasons, or a rejection whose text mentions SERVICE_RESTARTING or a
     * stale client epoch.
     */
    fun isTransientConnectRejection(rejection: CommandRejected): Boolean {
        // The text is used only for the substring checks of reasons outside the fixed set.
        val text = rejection.toString()
        // Decides by enum ordinal, so reordering RejectionReason changes which reasons are
        // retried.
        return when (rejection.reason.ordinal) {
            0, 7, 8, 9, 10, 11, 12 -> true
            else -> {
                // Matching is case-insensitive, so "service_restarting" in any case counts as
                // transient.
                text.contains("SERVICE_RESTARTING", ignoreCase = true) ||
                text.contains("stale client epoch", ignoreCase = true)
            }
        }
    }

    /**
     * Tunnel check used throughout: true if any known network reports VPN transport, and false
     * when the connectivity service is missing.
     */
    fun hasVpnTransport(): Boolean {
        val cm = appContext.getSystemService(ConnectivityManager::class.java) ?: return false
        return cm.allNetworks.any { network ->
            cm.getNetworkCapabilities(network)
                ?.hasTransport(NetworkCapabilities.TRANSPORT_VPN) == true
        }
    }

    /**
     * Returns the current session, creating it if needed, and keeps its state collector running.
     */
    suspend fun openSession(): VpnStateHolder = connectMutex.withLock {
        // Everything below runs under connectMutex, so a second caller waits and then sees the
        // session made by the first.
        val existing = session
        if (existing != null) {
            // A collector that is null, finished or cancelled is restarted, so events keep
            // reaching onEngineEvent for an existing session.
            val needsWatch = collectionJob?.isActive != true
            if (needsWatch) {
                collectionJob?.cancel()
                collectionJob = engineScope.launch { existing.stateFlow.collect { onEngineEvent(it) } }
            }
            return@withLock existing
        }

        // Prepare the VPN client before the first session is created.
        val app = appContext.applicationContext as? Application
        // The library is set up only when the application context is an Application, and again
        // after each clearSession because a new session is then built.
        if (app != null) {
            VpnLibraryInitializer.init(app, OpenVPNService::class.java, {})
        }

        // The session is built on the IO dispatcher while the mutex is still held.
        val created = withContext(Dispatchers.IO, OpenVpnStartCoroutine(this@OpenVpnEngine, null) as suspend CoroutineScope.() -> VpnStateHolder)
        session = created
        collectionJob?.cancel()
        // Collecting a StateFlow delivers its current value first, so onEngineEvent runs at once
        // with the new session's present state.
        collectionJob = engineScope.launch { created.stateFlow.collect { onEngineEvent(it) } }
        created
    }

    /**
     * Re-reads the session's current state and applies it.
     */
    suspend fun refreshState() {
        // Goes through openSession, so it creates a session if none exists and restarts a dead
        // collector before reading the value.
        val activeSession = openSession()
        onEngineEvent(activeSession.stateFlow.value)
    }

    suspend fun connect(config: String) {
        // The start time is set first, so events arriving during setup fall inside onEngineEvent's
        // grace windows.
        connectStartMs = System.currentTimeMillis()
        _state.value = VpnState.CONNECTING

        // Reuse the session only while the tunnel is up or nothing is left from an earlier session.
        val transportActive = hasVpnTransport()
        // Either marker set counts as leftovers from an earlier session.
        val leftoverFiles = tunBinderFiles.exists() || tunBinderFallbackFiles.exists()
        val activeSession = when {
            // Example: with no VPN network, no markers and a cached session, the else branch runs,
            // settling and rebuilding the session; with a VPN network up, the session is reused as
            // it is.
            transportActive || (!leftoverFiles && session == null) -> openSession()
            else -> {
                awaitSettle()
                teardown()
            }
        }
        // Anything other than a rejection counts as accepted.
        val result = activeSession.connect(VpnConfig(config))
        if (result is CommandRejected) {
            // This may retry and may throw, leaving the state as ERROR.
            handleConnectRejection(activeSession, config, result)
        } else {
            // The accepted attempt is watched until the VPN network comes up (ConnectingWatcher.kt).
            engineScope.launch(Dispatchers.IO) { connectingWatcher(this@OpenVpnEngine) }
        }
    }

    /**
     * Runs recovery in order: stale-session recovery with one connect, then timed retries, then
     * ERROR and an exception.
     */
    suspend fun handleConnectRejection(
        activeSession: VpnStateHolder,
        config: String,
        initial: CommandRejected,
    ) {
        // Ends the current attempt so onEngineEvent's grace windows and the connecting poll stop
        // applying to it.
        cancelStateWatch()
        connectStartMs = 0L
        // "Already connected" or "already connecting" is treated as stale only while no VPN
        // network exists.
        val staleConnected = initial.reason == RejectionReason.ALREADY_CONNECTED && !hasVpnTransport()
        val staleConnecting = initial.reason == RejectionReason.ALREADY_CONNECTING && !hasVpnTransport()
        var rejection = initial
        // Already active without a VPN transport: clear the stale session and connect once more.
        if (staleConnected || staleConnecting) {
            Log.w(
                TAG,
                "OpenVPN rejected connect as already active without active VPN transport; clearing stale session and retrying: $initial"
            )
            // Publishes DISCONNECTED and may stop the service; teardown then hands back a freshly
            // built session.
            disconnectSession(activeSession)
            val recovered = teardown()
            connectStartMs = System.currentTimeMillis()
            _state.value = VpnState.CONNECTING
            val retried = recovered.connect(VpnConfig(config))
            // An accepted retry returns here, and later state comes from the new session's
            // collector.
            if (retried !is CommandRejected) return
            cancelStateWatch()
            connectStartMs = 0L
            // A second rejection replaces the first and goes on to the transient check.
            rejection = retried
        }
        // Transient rejection path: retry with backoff
        if (!hasVpnTransport() && isTransientConnectRejection(rejection)) {
            // null means a retry was accepted, so nothing more is done.
            rejection = connectWithRetry(config, rejection) ?: return
        }
        // Any rejection that reaches here is final: ERROR is published and the caller gets the
        // rejection text.
        _state.value = VpnState.ERROR
        throw IllegalStateException("OpenVPN connect rejected: $rejection")
    }

    suspend fun disconnect() {
        // openSession runs first, so the command goes to the current session, and a new one is
        // built if none is cached.
        val activeSession = openSession()
        _state.value = VpnState.DISCONNECTING

        var rejection: CommandRejected? = null
        var failure: Throwable? = null
        Log.d(TAG, "OpenVPN disconnect requested")
        try {
            // After 5 s withTimeout throws, and the catch below records that as a failure.
            val result = withTimeout(5_000) { activeSession.disconnect() }
            if (result is CommandRejected) {
                Log.w(TAG, "OpenVPN disconnect rejected: $result")
                rejection = result
            }
        } catch (error: Throwable) {
            Log.w(TAG, "OpenVPN disconnect failed: ${error.message}")
            failure = error
        }

        // Success is decided by the VPN network going away, not by the command result, so a
        // rejected or failed command still ends as DISCONNECTED if the tunnel is gone.
        if (awaitTransportDown()) {
            Log.d(TAG, "OpenVPN disconnect completed")
            connectStartMs = 0L
            cancelStateWatch()
            stopTrafficMonitor()
            _rxBytesState.value = 0L
            _txBytesState.value = 0L
            _state.value = VpnState.DISCONNECTED
            return
        }

        // The tunnel stayed up: re-read the session state, then report why.
        Log.w(TAG, "OpenVPN transport still active after disconnect request")
        cancelStateWatch()
        stopTrafficMonitor()
        connectStartMs = 0L
        // Republishes the session's real state so the published state does not stay DISCONNECTING
        // before the exception.
        refreshState()
        // Joins both causes with a space when both exist, e.g. rejection text then failure
        // message.
        val message = buildString {
            rejection?.let { append(it.toString()) }
            failure?.let {
                if (isNotEmpty()) append(' ')
                append(it.message.orEmpty())
            }
        }
        // Any cause mentioning lockdown gets the Always-On message instead of the generic one.
        if (message.contains("lockdown", ignoreCase = true)) {
            throw IllegalStateException("Always-On VPN is enabled. To disconnect, turn it off in Android VPN settings.")
        }
        throw IllegalStateException("VPN disconnect did not complete cleanly. Please try again.")
    }

    /**
     * Called by the collector and by refreshState. It maps a session event to a state, then starts
     * or stops the poll, the traffic monitor and cleanup.
     */
    fun onEngineEvent(event: VpnState3) {
        _state.value = when (event) {
            is Connecting -> VpnState.CONNECTING
            is Connected -> if (hasVpnTransport()) VpnState.CONNECTED else {
                // Stay in CONNECTING during the first 15s of an attempt
                val elapsed = System.currentTimeMillis() - connectStartMs
                // Example: Connected reported 10 s after the start with no VPN network gives
                // CONNECTING; at 20 s it gives ERROR.
                if (connectStartMs != 0L && elapsed < 15_000) VpnState.CONNECTING else VpnState.ERROR
            }
            is Disconnecting -> VpnState.DISCONNECTING
            is Disconnected -> {
                val elapsed = System.currentTimeMillis() - connectStartMs
                // A Disconnected event within 15 s of an attempt's start is published as
                // CONNECTING rather than a final state.
                if (connectStartMs != 0L && elapsed < 15_000) {
                    VpnState.CONNECTING
                } else {
                    // After the window, failed or lost connections become ERROR and every other
                    // reason becomes DISCONNECTED.
                    when (event.reason) {
                        DisconnectReason.ConnectionFailed,
                        DisconnectReason.ConnectionLost -> VpnState.ERROR
                        else -> VpnState.DISCONNECTED
                    }
                }
            }
            is ServiceUnavailable -> {
                // An unavailable service with the tunnel still up counts as connected.
                if (hasVpnTransport()) {
                    VpnState.CONNECTED
                } else {
                    val elapsed = System.currentTimeMillis() - connectStartMs
                    // This window is 30 s, e.g. 20 s after the start gives CONNECTING and 31 s
                    // gives DISCONNECTED.
                    if (connectStartMs != 0L && elapsed < 30_000) VpnState.CONNECTING else VpnState.DISCONNECTED
                }
            }
            else -> VpnState.ERROR
        }

        // The side effects depend on the state just published.
        if (_state.value == VpnState.CONNECTED) {
            cancelStateWatch()
            connectStartMs = 0L  // Clear watchdog timer once connected
            // Has no effect if the monitor is already running, so repeated CONNECTED events keep
            // the first baseline.
            startTrafficMonitor()
        } else {
            stopTrafficMonitor()
            if (_state.value == VpnState.CONNECTING) {
                // Only one poll runs at a time, whatever number of CONNECTING events arrive.
                if (connectingWatchJob?.isActive != true) {
                    connectingWatchJob = engineScope.launch { pollConnecting() }
                }
            } else {
                // DISCONNECTING, DISCONNECTED and ERROR all stop the connecting poll.
                cancelStateWatch()
                // Clean up stale service if engine goes terminal without active transport
                if ((_state.value == VpnState.DISCONNECTED || _state.value == VpnState.ERROR) &&
                    connectStartMs == 0L &&
                    !hasVpnTransport()
                ) {
                    // Cleanup happens only with no attempt running and no VPN network; e.g. a
                    // Disconnected event 5 s into an attempt maps to CONNECTING and never reaches
                    // here.
                    killStaleService()
                }
            }
            // DISCONNECTING and ERROR keep the last counter values; only DISCONNECTED zeroes them.
            if (_state.value == VpnState.DISCONNECTED) {
                _rxBytesState.value = 0L
                _txBytesState.value = 0L
            }
        }
    }

    suspend fun clearSession() {
        // Under the same lock as openSession, so a session cannot be built while it is being
        // cleared.
        connectMutex.withLock {
            // Cancelling the collector stops the old session's events from reaching onEngineEvent.
            collectionJob?.cancel()
            collectionJob = null
            session = null
        }
    }

    /**
     * Clearing first forces openSession to build a new session, including library setup.
     */
    suspend fun teardown(): VpnStateHolder {
        clearSession()
        return openSession()
    }

    suspend fun awaitTransportDown(): Boolean {
        // Polls every 250 ms for 4 s, about 16 checks, then makes one last check after the
        // deadline.
        val deadline = System.currentTimeMillis() + 4000L
        while (System.currentTimeMillis() < deadline) {
            if (!hasVpnTransport()) return true
            delay(250)
        }
        return !hasVpnTransport()
    }

    /**
     * Stops the leftover service, waits up to 3.5 s for the marker files to go, then 250 ms more.
     */
    suspend fun awaitSettle() {
        // Kill stale engine process before new connect
        killStaleService()
        waitForTunnelFiles(3500)
        delay(250)
    }

    /**
     * Retries a transiently rejected connect with increasing delays.
     * Returns null once a connect is accepted, otherwise the last rejection.
     */
    suspend fun connectWithRetry(
        config: String,
        initial: CommandRejected,
    ): CommandRejected? {
        // Runs at most one attempt per delay entry, four in all, with 11.5 s of fixed waiting plus
        // each settle.
        var rejection = initial
        repeat(OPENVPN_CONNECT_RETRY_DELAYS_MS.size) { attempt ->
            val wait = OPENVPN_CONNECT_RETRY_DELAYS_MS[attempt]
            Log.w(
                TAG,
                "OpenVPN transient connect rejection ${attempt + 1}/${OPENVPN_CONNECT_RETRY_DELAYS_MS.size}; retrying after ${wait}ms: $rejection"
            )
            // Each attempt settles first, which stops the service, and then waits that attempt's
            // delay.
            awaitSettle(); delay(wait)
            // Every attempt uses a freshly built session.
            val retrySession = teardown()
            connectStartMs = System.currentTimeMillis()
            _state.value = VpnState.CONNECTING
            val connectResult = retrySession.connect(VpnConfig(config))
            // An accepted connect returns null, which the caller treats as success.
            if (connectResult !is CommandRejected) return null
            // Cancel watchdog from failed attempt before retry
            cancelStateWatch()
            connectStartMs = 0L
            rejection = connectResult
            // Stops early on a non-transient rejection or once a VPN network appears, and returns
            // that rejection.
            if (!isTransientConnectRejection(rejection) || hasVpnTransport()) return rejection
        }
        // Four transient rejections in a row return the last one.
        return rejection
    }

    suspend fun resetSession() {
        // The poll and monitor stop first so they cannot republish state while the session is
        // being reset.
        cancelStateWatch()
        stopTrafficMonitor()
        connectStartMs = 0L
        awaitSettle()
        clearSession()
        // Published only after the session is cleared; the next openSession builds a new one.
        _state.value = VpnState.DISCONNECTED
        _rxBytesState.value = 0L
        _txBytesState.value = 0L
    }

    /**
     * Disconnects a stale session, resets the published state and cleans up a leftover service.
     */
    suspend fun disconnectSession(activeSession: VpnStateHolder) {
        // Failures are only logged, so the caller's recovery goes on either way.
        try {
            val result = activeSession.disconnect()
            if (result is CommandRejected) {
                Log.w(TAG, "OpenVPN stale-session disconnect rejected: $result")
            }
        } catch (error: Throwable) {
            Log.w(TAG, "OpenVPN stale-session disconnect failed: ${error.message}")
        }
        stopTrafficMonitor()
        _rxBytesState.value = 0L
        _txBytesState.value = 0L
        // DISCONNECTED is published whatever the command result was.
        _state.value = VpnState.DISCONNECTED
        // After 750 ms the service is stopped only if no VPN network remains, then 500 ms more
        // passes before the caller goes on.
        delay(750)
        if (!hasVpnTransport()) {
            killStaleService()
        }
        delay(500)
    }

    /**
     * Leaves the counters as they are; callers zero them when needed.
     */
    fun stopTrafficMonitor() {
        trafficJob?.cancel()
        trafficJob = null
    }

    /**
     * Stops only the connecting poll; the session collector keeps running.
     */
    fun cancelStateWatch() {
        connectingWatchJob?.cancel()
        connectingWatchJob = null
    }

    /**
     * Returns quietly when the timeout passes, even if marker files remain.
     */
    suspend fun waitForTunnelFiles(timeoutMs: Long) {
        val deadline = System.currentTimeMillis() + timeoutMs
        // Wait until neither file exists or the timeout passes
        while (System.currentTimeMillis() < deadline &&
            (tunBinderFiles.exists() || tunBinderFallbackFiles.exists())
        ) {
            delay(100)
        }
    }

    /**
     * Stops the OpenVPN service, clears its notification and kills leftover
     * private OpenVPN processes of this app.
     */
    fun killStaleService() {
        // Each cleanup step has its own try, so a failure in one does not skip the rest.
        try {
            // The service is named by class-name string.
            appContext.stopService(
                Intent().setClassName(appContext, "com.lanlevio.openvpn.service.OpenVPNService")
            )
        } catch (error: Throwable) {
            Log.w(TAG, "Failed to stop stale OpenVPN service: ${error.message}")
        }
        try {
            // Cancels the notification with the id shown, if the service is available.
            appContext.getSystemService(NotificationManager::class.java)
                ?.cancel(1)
        } catch (error: Throwable) {
            Log.w(TAG, "Failed to clear stale OpenVPN notification: ${error.message}")
        }
        // e.g. a package "pkg" gives the process name "pkg:openvpn".
        val privateProcess = "${appContext.packageName}$OPENVPN_PRIVATE_PROCESS_SUFFIX"
        val currentPid = Process.myPid()
        val currentUid = Process.myUid()
        var killed = false

        try {
            val activityManager = appContext.getSystemService(ActivityManager::class.java)
            val runningProcesses = activityManager?.runningAppProcesses
            if (runningProcesses != null) {
                // Only other processes of this app's uid with exactly that name are chosen; the
                // calling process is never killed.
                val stale = runningProcesses.filter { process ->
                    process.pid != currentPid &&
                        process.uid == currentUid &&
                        process.processName == privateProcess
                }
                stale.forEach { process ->
                    Log.w(TAG, "Killing stale $privateProcess process pid=${process.pid}")
                    Process.killProcess(process.pid)
                    killed = true
                }
            }
        } catch (error: Throwable) {
            Log.w(TAG, "Failed to enumerate $privateProcess via ActivityManager: ${error.message}")
        }
        // The /proc scan runs only when the ActivityManager pass killed nothing.
        if (killed) return

        // Fallback: walk /proc for processes of our uid whose command line names the private process.
        try {
            // Entries whose names are not numbers are skipped, since only numbered entries are
            // processes.
            File("/proc").listFiles()?.forEach { entry ->
                val pid = entry.name.toIntOrNull() ?: return@forEach
                if (pid == currentPid) return@forEach
                try {
                    val status = File(entry, "status")
                    if (!status.exists()) return@forEach
                    // Reads the first number after "Uid:", e.g. "Uid:\t10123\t10123..." splits to
                    // give 10123.
                    val uid = status.readLines()
                        .firstOrNull { it.startsWith("Uid:") }
                        ?.split(Regex("\\s+"))
                        ?.getOrNull(1)
                        ?.toIntOrNull()
                    if (uid != currentUid) return@forEach
                    // A substring match on the command line, so any process whose arguments
                    // contain the name also matches.
                    val commandLine = File(entry, "cmdline").readText()
                    if (commandLine.contains(privateProcess)) {
                        Log.w(TAG, "Killing stale $privateProcess process via /proc pid=$pid")
                        Process.killProcess(pid)
                    }
                } catch (error: Exception) {
                    // Entries that cannot be read are skipped
                }
            }
        } catch (error: Throwable) {
            Log.w(TAG, "Failed to scan /proc for $privateProcess: ${error.message}")
        }
    }

    /**
     * Re-reads the session state while CONNECTING and gives up after 30s.
     */
    private suspend fun pollConnecting() {
        // The first check comes after 2.5 s, then every 2 s while still CONNECTING.
        delay(2_500)
        while (_state.value == VpnState.CONNECTING) {
            // Auto-clear stuck CONNECTING after 30s
            if (connectStartMs != 0L && System.currentTimeMillis() - connectStartMs >= 30_000) {
                // After 30 s the attempt ends as ERROR, and clearing the start time allows later
                // cleanup.
                connectStartMs = 0L
                _state.value = VpnState.ERROR
                return
            }
            try {
                // This may change the state through onEngineEvent and end the loop; errors are
                // logged and polling goes on.
                refreshState()
            } catch (error: Throwable) {
                Log.w(TAG, "OpenVPN state poll failed: ${error.message}")
            }
            // The delay is skipped once the state has changed, so the loop exits at once.
            if (_state.value == VpnState.CONNECTING) {
                delay(2_000)
            }
        }
    }

    fun startTrafficMonitor() {
        if (trafficJob?.isActive == true) return
        val uid = Process.myUid()
        // An unsupported reading counts as 0 for the baseline.
        trafficBaseRx = TrafficStats.getUidRxBytes(uid).takeIf { it != TrafficStats.UNSUPPORTED.toLong() } ?: 0L
        trafficBaseTx = TrafficStats.getUidTxBytes(uid).takeIf { it != TrafficStats.UNSUPPORTED.toLong() } ?: 0L
        // Runs on the IO dispatcher so the counter reads stay off the main thread.
        trafficJob = engineScope.launch(Dispatchers.IO) { pollTraffic(uid) }
    }

    private suspend fun pollTraffic(uid: Int) {
        // The loop ends at the first check after the state leaves CONNECTED.
        while (_state.value == VpnState.CONNECTED) {
            // Counters are deltas from the baseline: a baseline of 5000 and a reading of 7500
            // publish 2500.
            _rxBytesState.value = (TrafficStats.getUidRxBytes(uid).takeIf { it != TrafficStats.UNSUPPORTED.toLong() } ?: 0L) - trafficBaseRx
            _txBytesState.value = (TrafficStats.getUidTxBytes(uid).takeIf { it != TrafficStats.UNSUPPORTED.toLong() } ?: 0L) - trafficBaseTx
            delay(1_000)
        }
    }

    private companion object {
        private const val TAG = "OpenVpnEngine"
        private const val OPENVPN_PRIVATE_PROCESS_SUFFIX = ":openvpn"
        /**
         * One entry per retry attempt, in order; adding or removing an entry changes the attempt
         * count.
         */
        private val OPENVPN_CONNECT_RETRY_DELAYS_MS = longArrayOf(1000L, 2000L, 3500L, 5000L)
    }
}
