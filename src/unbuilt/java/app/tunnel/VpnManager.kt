/*
 * Drives the VPN session lifecycle. connect resolves a server, requires a scramble-enabled server,
 * starts or reuses a local scramble tunnel, rewrites the downloaded OpenVPN config to route
 * through it, and hands the result to the OpenVPN engine. disconnect cancels the background jobs,
 * tears down the engine, the scramble client and the tunnel, then resets the published state and
 * traffic counters. connect and the critical section of disconnect both run under disconnectMutex,
 * so they cannot overlap, and the manualDisconnect flag makes connect and the recovery triggers
 * back off while a disconnect is under way. restoreTunnel reconnects from persisted preferences,
 * but only when those preferences allow it.
 */
package app.tunnel

import android.content.Context
import android.util.Log
import androidx.datastore.preferences.core.edit
import app.auth.ServerRepository
import app.preferences.AuthSessionStore
import app.preferences.PreferenceKeys
import app.ui.TunnelRestorer
import com.alsazo.app.data.model.VpnProtocol
import com.alsazo.app.data.model.VpnState
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlin.coroutines.coroutineContext

class VpnManager(
    private val context: Context,
    private val openVpnEngine: OpenVpnEngine,
    private val serverRepository: ServerRepository,
    private val preferences: AuthSessionStore,
    private val scrambleManager: WgScrambleManager
) {

    /**
     * Single source of truth for the session state; only this class writes it, and observers get
     * the read-only view below.
     */
    private val connectionState = MutableStateFlow(VpnState.DISCONNECTED)
    val connectionStateFlow: StateFlow<VpnState> = connectionState.asStateFlow()

    /**
     * Traffic and uptime counters are exposed read-only; disconnect zeroes all three once teardown
     * completes.
     */
    private val rxBytes = MutableStateFlow(0L)
    val rxBytesFlow: StateFlow<Long> = rxBytes.asStateFlow()
    private val txBytes = MutableStateFlow(0L)
    val txBytesFlow: StateFlow<Long> = txBytes.asStateFlow()
    private val uptime = MutableStateFlow(0L)
    val uptimeFlow: StateFlow<Long> = uptime.asStateFlow()
    /**
     * Every connect attempt and every manual disconnect resets this to null; only the Always-On
     * branch of disconnect sets a message.
     */
    private val errorMessage = MutableStateFlow<String?>(null)
    val errorMessageFlow: StateFlow<String?> = errorMessage.asStateFlow()

    /**
     * SupervisorJob keeps the background loops independent, so one child failing does not cancel
     * the others or the scope.
     */
    private val scope = CoroutineScope(Dispatchers.Main + SupervisorJob())
    /**
     * restoreTunnel holds connectMutex and then calls connect, which takes disconnectMutex; the
     * two are always acquired in that order.
     */
    private val connectMutex = Mutex()
    private val disconnectMutex = Mutex()

    @Volatile
    private var manualDisconnect = false

    /**
     * Set by connect and restoreTunnel and cleared by disconnect. The recovery triggers read these
     * values to decide what to reconnect to.
     */
    private var activeProtocol: VpnProtocol? = null
    private var activeServerId: String? = null

    /**
     * disconnect resets these three fields so that a later session starts without leftover retry
     * or pending flags.
     */
    private var retryCount = 0
    private var reconnecting = false
    private var connectPending = false

    /**
     * disconnect cancels each of these handles. connectJob holds the status monitor started by
     * launchStatusMonitor, not the connect call itself.
     */
    private var connectJob: Job? = null
    private var statusJob: Job? = null
    private var restoreJob: Job? = null
    private var watchdogJob: Job? = null
    private var autoReconnectJob: Job? = null
    private var reconnectJob: Job? = null
    private var keepAliveJob: Job? = null
    /** Seamless recovery job — cancelled by disconnect */
    private var seamlessRecoveryJob: Job? = null

    // Engine in use; disconnected on manual disconnect.
    private var activeEngine: OpenVpnEngine? = openVpnEngine

    /**
     * The background loops start as soon as the manager is constructed, and the watchdog goes
     * through startWatchdog so it can later be cancelled and restarted.
     */
    init {
        scope.launch { transportHealthCheck(this@VpnManager) }
        scope.launch { engineStateObserver(this@VpnManager) }
        scope.launch { trafficStatsObserver(this@VpnManager) }
        startWatchdog()
        scope.launch { staleTransportCleaner(this@VpnManager) }
    }

    // ── Seamless tunnel recovery ────────────────────────────────────────────────────────

    private fun triggerSeamlessRecovery(reason: String) {
        // A user-requested disconnect takes priority, so no recovery starts while one is running.
        if (manualDisconnect) {
            Log.d("VpnManager", "Skipping seamless recovery during manual disconnect: $reason")
            return
        }
        // Only one recovery may run at a time; later triggers are dropped rather than queued.
        if (seamlessRecoveryJob?.isActive == true) {
            Log.d("VpnManager", "Seamless recovery already in progress; skipping duplicate trigger for $reason")
            return
        }
        // Protocol and server are captured now, so the task works with the values from trigger
        // time even if the fields change later. serverId may be null.
        val protocol = activeProtocol
        if (protocol == null) {
            Log.w("VpnManager", "Seamless recovery requested without active protocol: $reason")
            return
        }
        val serverId = activeServerId
        seamlessRecoveryJob = scope.launch { seamlessRecoveryTask(this@VpnManager, reason, serverId, protocol) }
    }

    // ── Auto-reconnect ──────────────────────────────────────────────────────────────────

    private fun triggerAutoReconnect() {
        // Unlike seamless recovery, a missing protocol below makes this return silently, with no
        // log.
        if (manualDisconnect) {
            Log.d("VpnManager", "Skipping auto-reconnect during manual disconnect")
            return
        }
        val protocol = activeProtocol ?: return
        val serverId = activeServerId

        // Cancel any existing auto-reconnect attempt to avoid stacking
        autoReconnectJob?.cancel()

        autoReconnectJob = scope.launch { autoReconnectTask(protocol, serverId, this@VpnManager) }
    }

    // ── State observers ─────────────────────────────────────────────────────────────────

    private fun launchStatusMonitor() {
        // The monitor shares the connectJob handle, so a running monitor is never duplicated and
        // disconnect stops it when it cancels connectJob.
        if (connectJob?.isActive == true) return
        connectJob = scope.launch(Dispatchers.IO) { statusMonitorTask(this@VpnManager) }
    }

    /**
     * Rewrite the DNS block in an ovpn config with AdGuard DNS servers.
     */
    private fun applyAdBlockDns(config: String): String {
        // Runs after patchOvpnConfig, so it also strips the DNS lines that method appended. Any
        // exception returns the input config unchanged.
        return try {
            // Remove ALL existing dhcp-option DNS lines
            val stripped = config.replace(Regex("^dhcp-option DNS .*$", RegexOption.MULTILINE), "")

            // Ensure "pull-filter ignore "dhcp-option DNS"" is present
            val filtered = if (!stripped.contains("pull-filter ignore \"dhcp-option DNS\"")) {
                // Appended only when missing. After patchOvpnConfig the line is already present,
                // so it is not duplicated.
                stripped.trim() + "\npull-filter ignore \"dhcp-option DNS\"\n"
            } else {
                stripped
            }

            // Inject AdGuard DNS servers
            val adBlockDns = buildString {
                // Appended last, so these replace every DNS line removed above. The removal regex
                // needs exactly one space after "DNS".
                appendLine("dhcp-option DNS 94.140.14.14")
                appendLine("dhcp-option DNS 94.140.15.15")
            }

            (filtered.trim() + "\n" + adBlockDns).replace(Regex("\n{3,}"), "\n\n")
        } catch (e: Exception) {
            android.util.Log.w("VpnManager", "applyAdBlockDns failed, falling back to server DNS: ${e.message}")
            // This keeps whatever DNS lines the input already had.
            config
        }
    }

    // ── Connect / Disconnect ────────────────────────────────────────────────────────────

    private fun patchOvpnConfig(config: String): String {
        // Rewrites the server config so OpenVPN talks to the local scramble endpoint over UDP.
        // Conflicting directives are stripped, then a fixed block is appended at the end.
        var cfg = config

        // Every matching remote line is rewritten to the same fixed local endpoint, so a config
        // with several remotes ends up with identical entries.
        cfg = cfg.replace(
            Regex("^remote\\s+\\S+\\s+\\S+.*$", RegexOption.MULTILINE),
            "remote 127.0.0.1 51821"
        )

        // Each "proto tcp…" line, including variants such as "proto tcp-client", collapses to a
        // plain "proto udp".
        cfg = cfg.replace(
            Regex("^proto\\s+tcp.*$", RegexOption.MULTILINE),
            "proto udp"
        )

        // If no exact "proto udp" line exists, one is inserted after the "client" line. A config
        // without a bare "client" line gets no proto line at all.
        if (!cfg.contains(Regex("^proto\\s+udp$", RegexOption.MULTILINE))) {
            cfg = cfg.replace(
                Regex("^client$", RegexOption.MULTILINE),
                "client\nproto udp"
            )
        }

        // Removed lines leave empty lines behind; the blank-line tidy-up below collapses them.
        cfg = cfg.replace(
            Regex("^setenv\\s+opt\\s+block-outside-dns.*$", RegexOption.MULTILINE),
            ""
        )
        cfg = cfg.replace(
            Regex("^ignore-unknown-option\\s+block-outside-dns.*$", RegexOption.MULTILINE),
            ""
        )
        // These options are dropped here and are not re-added in the fixed block appended below.
        cfg = cfg.replace(Regex("^data-ciphers\\s+.*$", RegexOption.MULTILINE), "")
        cfg = cfg.replace(Regex("^ncp-ciphers\\s+.*$", RegexOption.MULTILINE), "")
        cfg = cfg.replace(Regex("^resolv-retry\\s+.*$", RegexOption.MULTILINE), "")

        // Remove persist options
        cfg = cfg.replace(Regex("^persist-key.*$", RegexOption.MULTILINE), "")
        cfg = cfg.replace(Regex("^persist-tun.*$", RegexOption.MULTILINE), "")

        // Remove existing MTU/packet-size and exit-notify options to normalize
        cfg = cfg.replace(Regex("^tun-mtu\\s.*$", RegexOption.MULTILINE), "")
        cfg = cfg.replace(Regex("^mssfix\\s.*$", RegexOption.MULTILINE), "")
        cfg = cfg.replace(Regex("^fragment\\s.*$", RegexOption.MULTILINE), "")
        cfg = cfg.replace(Regex("^max-packet-size\\s.*$", RegexOption.MULTILINE), "")
        cfg = cfg.replace(Regex("^explicit-exit-notify.*$", RegexOption.MULTILINE), "")

        // Tidy up multiple blank lines
        cfg = cfg.replace(Regex("\n{3,}"), "\n\n")

        // The pull-filter lines stop the server from pushing these options and overriding the
        // values set here.
        val additions = listOf(
            "pull-filter ignore \"block-ipv6\"",
            "pull-filter ignore \"block-outside-dns\"",
            "pull-filter ignore \"dhcp-option DNS\"",
            "pull-filter ignore \"explicit-exit-notify\"",
            "pull-filter ignore \"tun-mtu\"",
            "tun-mtu 1280",
            "mssfix 1220",
            "dhcp-option DNS 1.1.1.1",
            "dhcp-option DNS 1.0.0.1"
        )
        // The block goes at the very end, after trimming, so it follows every directive that
        // survived the stripping above.
        val agg = additions.joinToString("\n")
        cfg = cfg.trim() + "\n" + agg + "\n"

        return cfg
    }

    /**
     * Runs entirely under disconnectMutex; any failure is logged, the tunnel is torn down, and the
     * state returns to DISCONNECTED. Cancellation is rethrown after cleanup.
     */
    suspend fun connect(
        protocol: VpnProtocol,
        requestedServerId: String?,
        performSmartServerRefresh: Boolean
    ) {
        // Cheap check before waiting for the lock; it is repeated below because a disconnect may
        // start while this call waits.
        if (manualDisconnect) {
            Log.d("VpnManager", "Ignoring connect request while manual disconnect is in progress")
            return
        }
        // Holding the lock for the whole attempt makes the critical section of disconnect wait
        // until this attempt finishes.
        disconnectMutex.withLock {
            if (manualDisconnect) {
                Log.d("VpnManager", "Aborting connect after lock because manual disconnect is in progress")
                return
            }
            try {
                // The published state switches to CONNECTING before any network work, so observers
                // see the attempt at once.
                errorMessage.value = null
                connectionState.value = VpnState.CONNECTING
                activeProtocol = protocol
                reconnecting = false
                // Cancel a pending auto-reconnect job unless it is the one running this connect
                autoReconnectJob?.let { job ->
                    if (job != coroutineContext[Job]) job.cancel()
                }
                // Persisting KEEP_VPN below records that the user wants the VPN kept; disconnect
                // resets it to false when asked to persist.
                connectPending = false

                // The chosen server becomes activeServerId, so a later reconnect without an
                // explicit id stays on the same server.
                val serverId = resolveServerId(requestedServerId)
                activeServerId = serverId
                preferences.dataStore.edit { prefs ->
                    prefs[PreferenceKeys.KEEP_VPN] = true
                }

                // Stage 2 — pull latest server inventory, but keep stale cache available
                val refreshResult = serverRepository.fetchServers()
                // A refresh failure is only logged; the config download below still runs.
                if (refreshResult.isFailure) {
                    Log.w("VpnManager", "Server refresh failed before connect; using cached inventory: ${refreshResult.exceptionOrNull()?.message}")
                }

                // getOrThrow sends a download failure to the generic catch below, which tears down
                // and marks the state DISCONNECTED.
                val ovpnConfig = serverRepository.downloadConfig("udp", serverId).getOrThrow()
                val scrambleCfg = serverRepository.getScrambleForServer(serverId)
                val isScrambled = scrambleCfg?.enabled ?: false
                // A scramble config without a port falls back to this default; the value is also
                // used for the restored-tunnel match below.
                val rawScramblePort = scrambleCfg?.port ?: 51821
                Log.d("VpnManager", "Server $serverId: scramble=$isScrambled")

                // A non-scrambled server is rejected through the same failure path as any other
                // exception.
                if (!isScrambled) {
                    throw IllegalStateException("Server has no scramble enabled — scramble is the only supported transport")
                }

                // Extract REAL server IP from original config BEFORE patching anything
                val serverIp = Regex("""remote\s+([\d.]+)\s+\d+""")
                    .find(ovpnConfig)?.groupValues?.get(1)
                    ?: throw RuntimeException("Could not extract server IP from config")
                Log.d("VpnManager", "Real server IP: $serverIp")

                var reuseRestoredTunnel = false
                val tunnelRunning = withContext(Dispatchers.IO) { TunnelRestorer.isTunnelRunning(context) }

                // Reuse is considered only for restore-driven connects (restoreTunnel passes
                // true). An ordinary connect always stops a running tunnel and builds a new one.
                if (performSmartServerRefresh && tunnelRunning) {
                    val savedServerId = TunnelRestorer.getSavedServerId(context)
                    val savedServerIp = TunnelRestorer.getSavedServerIp(context)
                    val savedPort = TunnelRestorer.getSavedPort(context)

                    if (savedServerIp == serverIp && (savedPort == null || savedPort == rawScramblePort) && (savedServerId == null || savedServerId == serverId)) {
                        val savedTunnelType = TunnelRestorer.getSavedTunnelType(context) ?: "scramble"
                        Log.d("VpnManager", "Reusing tunnel restored by :openvpn process (type=$savedTunnelType serverId=${savedServerId ?: "unknown"} serverIP=$savedServerIp)")
                        reuseRestoredTunnel = true
                    } else {
                        // The restored tunnel does not match the current server: rebuild it
                        Log.w("VpnManager", "Restored tunnel mismatch; rebuilding fresh tunnel. savedServerId=$savedServerId savedServerIP=$savedServerIp savedPort=$savedPort currentServerId=$serverId currentServerIP=$serverIp currentPort=$rawScramblePort")
                        // Stopping the tunnel and clearing the saved restore data keeps a later
                        // restore from matching the old tunnel; the short delay gives the stop
                        // time to take effect.
                        TunnelRestorer.stopTunnel()
                        context.getSharedPreferences("tunnel_restore", Context.MODE_MULTI_PROCESS).edit().clear().apply()
                        Log.d("TunnelRestorer", "Cleared saved tunnel config")
                        delay(250)
                    }
                } else if (tunnelRunning) {
                    // Same teardown as the mismatch branch, used when reuse was not requested.
                    Log.d("VpnManager", "Stopping stale restored tunnel before fresh connect")
                    TunnelRestorer.stopTunnel()
                    context.getSharedPreferences("tunnel_restore", Context.MODE_MULTI_PROCESS).edit().clear().apply()
                    Log.d("TunnelRestorer", "Cleared saved tunnel config")
                    delay(250)
                }

                // A new tunnel needs a fresh key. The API port, when present, overrides the
                // scramble config port.
                if (!reuseRestoredTunnel) {
                    // Phase 2 — fetch scramble key via API
                    val scrambleKeyResponse = withContext(Dispatchers.IO) {
                        serverRepository.fetchScrambleKey(serverId)
                    }
                    val finalScramblePort = scrambleKeyResponse.port ?: rawScramblePort
                    val scrambleKey = scrambleKeyResponse.scrambleKey
                        ?: throw IllegalStateException("Scramble key response was missing scrambleKey")

                    withContext(Dispatchers.IO) {
                        // The tunnel starts before its settings are saved, so saved settings only
                        // describe a tunnel that was actually started.
                        TunnelRestorer.startTunnel(context, serverIp, finalScramblePort, scrambleKey)
                    }

                    // The saved values are what the reuse check above compares on the next
                    // restore-driven connect.
                    TunnelRestorer.saveTunnelConfig(
                        context = context,
                        serverId = serverId,
                        realServerIp = serverIp,
                        scramblePort = finalScramblePort,
                        scrambleKey = scrambleKey
                    )
                }

                // Phase 3 — patch OVPN: point at local decoder port, force UDP, remove custom options
                var patchedConfig = patchOvpnConfig(ovpnConfig)
                Log.d("VpnManager", "Config patched for scramble tunnel")

                // Phase 4 — ad-block DNS override
                val adBlockEnabled = preferences.settingsFlow.first()
                // settingsFlow supplies the ad-block flag; only its current value is read, once
                // per connect.
                if (adBlockEnabled) {
                    patchedConfig = applyAdBlockDns(patchedConfig)
                    Log.d("VpnManager", "Ad-block DNS applied (AdGuard 94.140.14.14/94.140.15.15)")
                }

                // The constructor engine is recorded as active so that disconnect knows which
                // engine to stop.
                val engine = openVpnEngine
                activeEngine = engine
                engine.connect(patchedConfig)

        } catch (error: CancellationException) {
            // This catch must come before the generic one, since CancellationException is an
            // Exception and would otherwise be swallowed there.
            Log.w("VpnManager", "Connection attempt cancelled")
            // Tear down the tunnel on cancellation
            withContext(NonCancellable) { teardownTunnel("connect attempt cancelled") }
            reconnecting = false
            // A state that another path already moved to CONNECTED or DISCONNECTING is left
            // unchanged.
            if (connectionState.value != VpnState.CONNECTED && connectionState.value != VpnState.DISCONNECTING) {
                connectionState.value = VpnState.DISCONNECTED
            }
            errorMessage.value = null
            // Rethrowing keeps the caller's coroutine cancelled instead of reporting a normal
            // return.
            throw error
        } catch (error: Exception) {
            Log.e("VpnManager", "Connection failed: ${error.message}", error)
            // Tear down the tunnel on any connection failure
            teardownTunnel("connect exception: ${error.message}")
            // The failure is not kept in errorMessage; only the log records it.
            reconnecting = false
            connectionState.value = VpnState.DISCONNECTED
            errorMessage.value = null
        }
        }
    }

    /**
     * persistKeepVpnPreference chooses between a user disconnect, which forgets the keep-VPN and
     * restore data, and a disconnect that leaves them for a later restore.
     */
    suspend fun disconnect(persistKeepVpnPreference: Boolean) {
        // Set before anything else so that connect and the recovery triggers back off right away;
        // the finally block always clears it, including on the Always-On early return.
        manualDisconnect = true
        try {
            Log.d(
                "VpnManager",
                "Manual disconnect requested state=${connectionState.value} transport=${openVpnEngine.hasVpnTransport()}",
            )

            // Every background job is cancelled first, so no job can restart the tunnel while
            // teardown runs.
            autoReconnectJob?.cancel()
            seamlessRecoveryJob?.cancel()
            watchdogJob?.cancel()
            restoreJob?.cancel()
            statusJob?.cancel()
            connectJob?.cancel()
            keepAliveJob?.cancel()
            reconnectJob?.cancel()
            retryCount = 0
            connectPending = false
            reconnecting = false
            // Captured before the state is overwritten, because a connect in progress may not have
            // created a transport yet.
            val wasConnecting = connectionState.value == VpnState.CONNECTING
            connectionState.value = VpnState.DISCONNECTING
            errorMessage.value = null

            // Clearing KEEP_VPN together with the restore data stops both restoreTunnel and the
            // reuse check from bringing this session back.
            if (persistKeepVpnPreference) {
                preferences.dataStore.edit { prefs ->
                    prefs[PreferenceKeys.KEEP_VPN] = false
                }
                context.getSharedPreferences("tunnel_restore", Context.MODE_MULTI_PROCESS).edit().clear().apply()
                Log.d("TunnelRestorer", "Cleared saved tunnel config")
            }

            // Tear down a live transport before waiting for the connection lock.
            if (openVpnEngine.hasVpnTransport() || wasConnecting) {
                Log.d("VpnManager", "Preemptively tearing down live transport for manual disconnect")
                runCatching { openVpnEngine.killStaleService() }
                runCatching { scrambleManager.stop() }
                runCatching { TunnelRestorer.stopTunnel() }
                delay(500)
            }

            disconnectMutex.withLock {
                Log.d("VpnManager", "Manual disconnect entered connection critical section")
                // An engine disconnect error does not stop the disconnect; it only changes the
                // reason given to the forced teardown.
                var disconnectError: Exception? = null
                try {
                    activeEngine?.disconnect()
                } catch (error: Exception) {
                    disconnectError = error
                    Log.w("VpnManager", "Manual disconnect did not complete cleanly: ${error.message}")
                }

                // If the VPN transport is still active, either Always-On keeps it up or it must be forced down.
                if (openVpnEngine.hasVpnTransport()) {
                    // Always-On is detected by the system setting naming this package as the
                    // Always-On VPN app.
                    val alwaysOnEnabled = android.provider.Settings.Secure.getString(
                        context.contentResolver,
                        "always_on_vpn_app",
                    ) == context.packageName
                    // With Always-On enabled, the method returns early and keeps the transport.
                    // The watchdog cancelled above is restarted, and the user is told how to
                    // disconnect.
                    if (alwaysOnEnabled) {
                        openVpnEngine.refreshState()
                        watchdogJob?.cancel()
                        startWatchdog()
                        errorMessage.value = "Always-On VPN is enabled. To disconnect, turn it off in Android VPN settings."
                        return
                    }

                    Log.w("VpnManager", "VPN transport still active after manual disconnect; forcing teardown")
                    teardownTunnel(
                        if (disconnectError != null) {
                            "manual disconnect left active VPN transport after error: ${disconnectError.message}"
                        } else {
                            "manual disconnect left active VPN transport"
                        }
                    )
                }

                // These three calls are not wrapped in runCatching, so an exception here leaves
                // the method before the state is reset below.
                openVpnEngine.resetSession()
                scrambleManager.stop()
                TunnelRestorer.stopTunnel()

                // With the active fields cleared, the recovery triggers have nothing to reconnect
                // to after a disconnect.
                activeProtocol = null
                activeServerId = null
                connectionState.value = VpnState.DISCONNECTED
                uptime.value = 0L
                rxBytes.value = 0L
                txBytes.value = 0L
                activeEngine = null

                // Restarted because it was cancelled at the start of the disconnect.
                startWatchdog()
            }
        } finally {
            manualDisconnect = false
        }
    }

    // ── Private helpers ─────────────────────────────────────────────────────────────────

    /**
     * Disconnects the OpenVPN engine, kills its service and stops the scramble client,
     * then waits before returning.
     */
    private suspend fun teardownTunnel(reason: String) {
        // Each step runs in runCatching, so every stop is attempted even if an earlier one throws.
        // The 1.5 s delay runs before callers update the state.
        Log.w("VpnManager", "fullTunnelTeardown reason=$reason")
        runCatching { openVpnEngine.disconnect() }
        runCatching { openVpnEngine.killStaleService() }
        runCatching { scrambleManager.stop() }
        delay(1500)
    }

    /**
     * Always returns the constructor engine, even after disconnect has cleared activeEngine.
     */
    fun getOpenVpnEngine(): OpenVpnEngine = openVpnEngine

    private suspend fun resolveServerId(requestedServerId: String?): String {
        // A blank saved id is treated like a missing one.
        val savedServerId = preferences.configFlow.first()
            ?.takeIf { it.isNotBlank() }

        // Order of precedence: non-blank requested id, then current active id, then saved id, then
        // the first server in a fresh fetch. If none is found, the call throws, and connect
        // reports it as a failed connect.
        val resolvedServerId = requestedServerId
            ?.takeIf { it.isNotBlank() }
            ?: activeServerId?.takeIf { it.isNotBlank() }
            ?: savedServerId
            ?: serverRepository.fetchServers()
                .getOrNull()
                ?.firstOrNull()
                ?.id
            ?: throw IllegalStateException("No VPN servers available")

        // The choice is saved only when it differs from the saved value, which avoids a redundant
        // preference write.
        if (savedServerId != resolvedServerId) {
            preferences.saveSelectedServer(resolvedServerId)
        }

        return resolvedServerId
    }

    suspend fun restoreTunnel(requestedServerId: String?) {
        // The active fields are loaded from preferences before the checks below, so they stay set
        // even when the restore is skipped.
        connectMutex.withLock {
            activeProtocol = preferences.statusFlow.first()
            activeServerId = preferences.configFlow.first()
            openVpnEngine.refreshState()

            // If VPN is already running or connecting, do not call connect() again.
            if (connectionState.value == VpnState.CONNECTED || connectionState.value == VpnState.CONNECTING || openVpnEngine.hasVpnTransport()) {
                Log.d(
                    "VpnManager",
                    "Restore skipped for $requestedServerId; VPN already active (state=${connectionState.value})",
                )
                return
            }

            val savedProtocol = activeProtocol
            val savedServerId = activeServerId
            val persistedState = preferences.userFlow.first()
            val keepVpnEnabled = preferences.subscriptionFlow.first()
            val hasSessionToken = !preferences.tokenState.value.isNullOrBlank()

            // Only restore when auto-reconnect and keep-VPN are enabled and a session token exists.
            if (!persistedState || !keepVpnEnabled || !hasSessionToken || savedProtocol == null || savedServerId.isNullOrBlank()) {
                Log.d(
                    "VpnManager",
                    "Restore not requested for $requestedServerId: autoReconnect=$persistedState keepVpnConnected=$keepVpnEnabled tokenPresent=$hasSessionToken protocol=$savedProtocol serverId=$savedServerId",
                )
                return
            }

            Log.d(
                "VpnManager",
                "Restoring VPN connection for $requestedServerId using server $savedServerId",
            )
            // Passing true lets connect reuse a running tunnel whose saved settings match the
            // server.
            connect(savedProtocol, savedServerId, performSmartServerRefresh = true)
        }
    }

    private fun startWatchdog() {
        // The previous watchdog is cancelled first, so at most one collector runs however often
        // this is called.
        watchdogJob?.cancel()

        watchdogJob = scope.launch { protocolStateCollector(this@VpnManager) }
    }
}
