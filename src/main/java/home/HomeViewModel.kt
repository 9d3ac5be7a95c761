/*
 * Backs the home screen by merging tunnel runtime flows, stored preferences, billing and ad state
 * into one HomeUiState, and by loading the server list for the chosen protocol. Collectors started
 * in init feed that state. The ones watching tunnel state, the connection flag, the active server,
 * the connect timestamp and the stored selection all go through syncRuntimeState. It rebuilds the
 * runtime fields under connectMutex, the same lock the companion's connect holds. Server loading
 * shows the filtered cached list first, then the fetched list, and drops results if the protocol
 * changed meanwhile. pickServer and isSessionActive decide which server stays selected.
 */
package home

import android.util.Log
import app.ads.TunnelCoroutine
import app.ads4.AdsManager
import app.billing.PlayBillingManager
import app.flow.AuthManager
import app.home.HomeUiState
import app.home.copy
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.alsazo.app.data.model.Server
import com.alsazo.app.data.model.VpnProtocol
import com.alsazo.app.data.model.VpnState
import com.alsazo.app.data.repository.AuthRepository
import com.alsazo.app.data.repository.FreeSessionRepository
import com.alsazo.app.data.repository.ServerRepository
import com.alsazo.app.vpn.VpnManager
import dagger.hilt.android.lifecycle.HiltViewModel
import diagnostics.DiagnosticsLog
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

@HiltViewModel
class HomeViewModel @Inject constructor(
    @JvmField val vpnManager: VpnManager,
    internal val serverRepository: ServerRepository,
    internal val authRepository: AuthRepository,
    internal val prefs: AuthManager,
    @JvmField val playBillingManager: PlayBillingManager,
    @JvmField val freeTier: FreeSessionRepository,
    @JvmField val adsManager: AdsManager,
) : ViewModel() {

    /**
     * Single holder of the screen state; collectors change it through update, an atomic
     * read-modify-write, while methods below write copies of the current value.
     */
    private val _uiState = MutableStateFlow(HomeUiState())
    /** Mutable for the screen's merged action classes, which write the state directly. */
    @JvmField val uiState: MutableStateFlow<HomeUiState> = _uiState

    /**
     * With no replay, an event emitted while nobody collects is lost; with collectors present, up
     * to four can queue before tryEmit returns false.
     */
    private val _events = MutableSharedFlow<LocationPickerRequest>(extraBufferCapacity = 4)
    @JvmField val events: MutableSharedFlow<LocationPickerRequest> = _events

    val billingState = playBillingManager.uiState
    /**
     * Serialises syncRuntimeState against connect, so a snapshot never reads tunnel values in the
     * middle of a connect request.
     */
    private val connectMutex = Mutex()
    /**
     * Holds the startup load so ensureStarted does not launch a second one while it is still
     * active.
     */
    internal var refreshJob: Job? = null
    /**
     * Stamped when refresh finishes.
     */
    private var lastSyncTime: Long = 0L

    /**
     * Each collector runs in its own coroutine in viewModelScope, so none waits on another and all
     * stop when the ViewModel is cleared.
     */
    init {
        viewModelScope.launch {
            // CONNECTING, CONNECTED, DISCONNECTING and ERROR count as an attempt in flight: the
            // optimistic pendingConnectUi flag is cleared because the runtime now reports real
            // state, and any scheduled reconnect is cancelled.
            vpnManager.state.collect { st ->
                val manualInFlight = st == VpnState.CONNECTING || st == VpnState.CONNECTED ||
                    st == VpnState.DISCONNECTING || st == VpnState.ERROR
                _uiState.update {
                    val clearPending = manualInFlight
                    it.copy(
                        vpnState = st,
                        pendingConnectUi = if (clearPending) false else it.pendingConnectUi,
                    )
                }
                // syncRuntimeState waits for the mutex, so while connect holds the lock this
                // collector falls behind the runtime until the lock is released.
                syncRuntimeState("vpnState.collect:$st")
                if (manualInFlight) {
                    reconnectJob?.cancel()
                    reconnectJob = null
                }
            }
        }
        // These flows only trigger a resync; the emitted value is ignored because syncRuntimeState
        // reads the current value of every flow itself.
        viewModelScope.launch {
            vpnManager.connected.collect {
                syncRuntimeState("connected.collect")
            }
        }
        viewModelScope.launch {
            vpnManager.activeServer.collect {
                syncRuntimeState("activeServer.collect")
            }
        }
        viewModelScope.launch {
            vpnManager.connectedAt.collect {
                syncRuntimeState("runtimeUiState.collect")
            }
        }
        // Session seconds and traffic totals go straight into state without the mutex, as they
        // play no part in choosing a server.
        viewModelScope.launch {
            vpnManager.session.collect { sec ->
                _uiState.update { it.copy(connectTime = sec) }
            }
        }
        viewModelScope.launch {
            vpnManager.rxTotal.collect { bytes ->
                _uiState.update { it.copy(bytesReceived = bytes) }
            }
        }
        viewModelScope.launch {
            vpnManager.txTotal.collect { bytes ->
                _uiState.update { it.copy(bytesSent = bytes) }
            }
        }
        viewModelScope.launch {
            prefs.isFreeSession.collect { isFree ->
                _uiState.update { it.copy(isFree = isFree) }
                // Ads run for free users only; Unity already initialised loads them now.
                adsManager.started = isFree
                // A null consent state counts as no, so ads reload only when consent is definitely
                // true.
                if (isFree && adsManager.interstitialConsentState.value == true) adsManager.reloadAds()
            }
        }
        viewModelScope.launch {
            // Each stored free_until restarts the free-time watcher (TunnelCoroutine variant 2): it
            // counts freeSecondsLeft down and handles the end of a live free session.
            prefs.disconnectedAtMs.collectLatest { ts ->
                if (ts != null && _uiState.value.isFree) {
                    // collectLatest cancels the previous watcher before running this block, so a
                    // null timestamp or a non-free state still stops the old watcher without
                    // starting a new one.
                    TunnelCoroutine(this@HomeViewModel, 2).invoke(ts)
                }
            }
        }
        viewModelScope.launch {
            // A missing or blank token means login is required; the stored username is still
            // shown.
            combine(prefs.username, prefs.authToken) { name, token ->
                name to token.isNullOrBlank()
            }.collect { (name, loggedOut) ->
                _uiState.update { it.copy(username = name, requiresLogin = loggedOut) }
            }
        }
        viewModelScope.launch {
            // Only a real change reloads servers; the state is updated first because loadServers
            // reads the protocol from it. Re-emitting the same protocol does nothing.
            prefs.protocol.collect { protocol ->
                if (_uiState.value.protocol != protocol) {
                    _uiState.update { it.copy(protocol = protocol) }
                    loadServers()
                }
            }
        }
        viewModelScope.launch {
            prefs.killSwitch.collect { enabled ->
                killSwitchEnabled = enabled
            }
        }
        viewModelScope.launch {
            combine(prefs.subscriptionType, prefs.subscriptionExpires, ::Pair).collect { (type, expires) ->
                _uiState.update { it.copy(subscriptionType = type, subscriptionExpires = expires) }
            }
        }
        viewModelScope.launch {
            // Rewarded ads count as available only for a free session whose rewarded consent state
            // is exactly true.
            combine(prefs.isFreeSession, adsManager.rewardedConsentState) { free, loaded -> free && loaded == true }.collect { available ->
                _uiState.update { it.copy(rewardAvailable = available) }
            }
        }
        viewModelScope.launch {
            // distinctUntilChanged keeps the same billing message from showing twice in a row when
            // other billing fields change; a different message still shows.
            playBillingManager.uiState.map { it.message }.filterNotNull().distinctUntilChanged().collect { message ->
                showMessage(message)
            }
        }
        viewModelScope.launch {
            vpnManager.pauseMessage.filterNotNull().collect { message ->
                showMessage(message)
            }
        }
        viewModelScope.launch {
            // The rating flag is recomputed on every preferences write but reaches state only when
            // it flips.
            prefs.dataStore.data.map { ratingCardDue(it) }.distinctUntilChanged().collect { due ->
                _uiState.update { it.copy(showRatingCard = due) }
            }
        }
        viewModelScope.launch {
            // Every non-blank token emission, the first stored one included, refreshes the
            // account, which can run alongside the refresh ensureStarted launches.
            prefs.authToken.collect { token ->
                if (!token.isNullOrBlank()) refreshAccount()
            }
        }
        viewModelScope.launch {
            prefs.selectedServerId.collect {
                syncRuntimeState("selectedServer.collect")
            }
        }
        // Runs after all collectors are launched and loads the account and servers once at
        // creation.
        ensureStarted()
    }

    /**
     * Reads every runtime value afresh rather than using the emission that triggered it, so
     * collectors firing in any order converge on the same snapshot; reason appears only in the
     * diagnostic log.
     */
    private suspend fun syncRuntimeState(reason: String) {
        connectMutex.withLock {
            // first() suspends until the stored selection emits, and it does so while holding the
            // lock.
            val selectedServerId = prefs.selectedServerId.first()
            val currentVpnState = vpnManager.state.value
            val currentTunnelUsable = vpnManager.connected.value
            val currentActiveServerId = vpnManager.activeServer.value
            val uiSnapshot = _uiState.value
            val hasInFlightSession = currentVpnState == VpnState.CONNECTING ||
                currentVpnState == VpnState.CONNECTED ||
                currentVpnState == VpnState.DISCONNECTING ||
                currentVpnState == VpnState.ERROR
            if (hasInFlightSession) {
                reconnectJob?.cancel()
                reconnectJob = null
            }
            // PROTECTED is not counted as in flight here, so a pending connect flag survives it
            // but is cleared by, for example, CONNECTING.
            val nextPendingConnectUi = if (hasInFlightSession) false else uiSnapshot.pendingConnectUi
            val nextSelected = pickServer(
                servers = uiSnapshot.servers,
                preferredServerId = selectedServerId,
                selectedServer = uiSnapshot.selectedServer,
                activeServerId = currentActiveServerId,
                vpnState = currentVpnState,
                tunnelUsable = currentTunnelUsable,
                pendingConnectUi = nextPendingConnectUi,
            )

            // Logs only when state or usability actually moved, not on every resync.
            if (
                uiSnapshot.vpnState != currentVpnState ||
                uiSnapshot.tunnelUsable != currentTunnelUsable
            ) {
                DiagnosticsLog.log(
                    "HomeViewModel",
                    buildString {
                        append("runtime snapshot reason=").append(reason)
                        append(" uiState=").append(uiSnapshot.vpnState)
                        append(" runtimeState=").append(currentVpnState)
                        append(" uiUsable=").append(uiSnapshot.tunnelUsable)
                        append(" runtimeUsable=").append(currentTunnelUsable)
                        append(" server=").append(nextSelected?.id ?: "none")
                    },
                )
            }

            // Replaces only the five runtime fields; everything else is carried over from the
            // snapshot taken inside the lock.
            _uiState.value = uiSnapshot.copy(
                vpnState = currentVpnState,
                tunnelUsable = currentTunnelUsable,
                pendingConnectUi = nextPendingConnectUi,
                selectedServer = nextSelected,
                activeServerId = currentActiveServerId,
            )
        }
    }

    /**
     * Cancelled whenever the runtime reports an in-flight state, and by stopReconnect and
     * cancelPendingWork.
     */
    private var reconnectJob: Job? = null
    /** True once a free-tier session request has succeeded. */
    private var fetchSucceeded = false

    /**
     * The message shows for four seconds; the delayed coroutine then clears errorMessage whatever
     * it holds by then. Each call also emits FreeTierInterstitial on events.
     */
    fun showMessage(message: String) {
        _uiState.value = _uiState.value.copy(errorMessage = message)
        viewModelScope.launch {
            delay(4000)
            _uiState.value = _uiState.value.copy(errorMessage = null)
        }
        _events.tryEmit(LocationPickerRequest.FreeTierInterstitial)
    }

    /**
     * Works in two passes: the cached list filtered for the protocol appears first with the
     * loading flag still set, then the fetched list replaces it. Example: with ENHANCED, a server
     * listing "vless-reality" passes, while one with null protocols does not.
     */
    private suspend fun loadServers() {
        // The free session is requested only until a request succeeds; a failure is tried again on
        // the next load.
        if (_uiState.value.isFree && !fetchSucceeded) {
            fetchSucceeded = freeTier.getFreeSession().isSuccess
        }

        // Captured before the network call so a protocol switch during the fetch can be detected
        // afterwards and the stale result dropped.
        val targetProtocol = _uiState.value.protocol
        val visibleCached = when (targetProtocol) {
            VpnProtocol.ENHANCED -> serverRepository.loadServers().filter { server ->
                (server.protocols ?: emptyList()).any { it.contains("reality", ignoreCase = true) }
            }
            VpnProtocol.FORSURE -> serverRepository.loadServers().filter { it.forsureEnhanced == true }
        }
        // An empty filtered cache skips the first pass, so the servers already shown stay until
        // the fetch ends.
        if (visibleCached.isNotEmpty()) {
            updateServers(visibleCached, isLoading = true, refreshed = false)
        }

        _uiState.value = _uiState.value.copy(isLoadingServers = true, serverLoadError = null)
        // Enhanced mode keeps only servers offering a Reality transport.
        val listR = when (targetProtocol) {
            VpnProtocol.ENHANCED -> serverRepository.fetchServers().map { servers ->
                servers.filter { server ->
                    (server.protocols ?: emptyList()).any { it.contains("reality", ignoreCase = true) }
                }
            }
            VpnProtocol.FORSURE -> serverRepository.fetchServers().map { servers ->
                servers.filter { it.forsureEnhanced == true }
            }
        }
        listR.onFailure {
            // A failure for a protocol no longer selected is ignored; the newer load reports its
            // own outcome.
            if (_uiState.value.protocol != targetProtocol) return
            // Example: a failure while five servers are listed shows the saved-list notice, and
            // with none listed it shows the exception's message.
            val hasSavedServers = _uiState.value.servers.isNotEmpty()
            _uiState.value = _uiState.value.copy(
                isLoadingServers = false,
                serverLoadError = if (hasSavedServers) {
                    "Using saved server list. Pull to refresh later."
                } else {
                    it.message ?: "Failed to fetch servers"
                },
            )
            return
        }

        val servers = listR.getOrThrow()
        val returnedOnly = servers
        // Same stale-protocol check as on failure, applied to a successful result.
        if (_uiState.value.protocol != targetProtocol) return
        updateServers(returnedOnly, isLoading = false, refreshed = true)
    }

    /**
     * Picks the selection for the new list and stores it only when no session is active, then
     * writes servers, flags and refresh time in one copy.
     */
    private suspend fun updateServers(servers: List<Server>, isLoading: Boolean, refreshed: Boolean) {
        val selectedServerId = prefs.selectedServerId.first()
        val snapshot = _uiState.value
        val nextSelected = pickServer(
            servers = servers,
            preferredServerId = selectedServerId,
            selectedServer = snapshot.selectedServer,
            activeServerId = snapshot.activeServerId,
            vpnState = snapshot.vpnState,
            tunnelUsable = snapshot.tunnelUsable,
            pendingConnectUi = snapshot.pendingConnectUi,
        )
        // Persist a changed selection only while no session is holding the active server.
        if (
            !isSessionActive(snapshot.activeServerId, snapshot.vpnState, snapshot.tunnelUsable, snapshot.pendingConnectUi) &&
            nextSelected?.id != selectedServerId &&
            nextSelected != null
        ) {
            // Written only when it differs from the stored id; during a session the active server
            // is shown but the stored choice is left alone.
            serverRepository.selectServer(nextSelected.id)
        }
        // A fetched list that filters down to nothing shows "No servers available yet." and a null
        // selection, because pickServer returns null for an empty list.
        _uiState.value = _uiState.value.copy(
            servers = servers,
            selectedServer = nextSelected,
            isLoadingServers = isLoading,
            serverLoadError = if (servers.isEmpty()) "No servers available yet." else null,
            lastRefreshAtMillis = if (refreshed) System.currentTimeMillis() else _uiState.value.lastRefreshAtMillis,
        )
    }

    /**
     * The isActive check means a finished or cancelled job lets a new startup load launch.
     */
    private fun ensureStarted() {
        if (refreshJob?.isActive == true) return
        refreshJob = viewModelScope.launch {
            refreshAccount()
            loadServers()
        }
    }

    /**
     * Returns at once without a session. The fetch and the caching get ten seconds together, and a
     * timeout becomes a failure like any other. mapCatching turns an exception from caching into a
     * failure too.
     */
    private suspend fun refreshAccount() {
        if (!authRepository.hasSession()) return
        val result = withTimeoutOrNull(10_000) {
            authRepository.fetchAccount()
                .mapCatching { account ->
                    prefs.cacheAccountMeta(account)
                }
        } ?: Result.failure(Exception("Account refresh timed out"))
        result.exceptionOrNull()?.let { error ->
            if (authRepository.hasSession()) {
                Log.w("HomeViewModel", "Account refresh failed: ${error.message}")
            }
        }
    }

    /**
     * Also drops the optimistic connect flag, but writes state only when it is set.
     */
    fun stopReconnect() {
        reconnectJob?.cancel()
        reconnectJob = null
        if (_uiState.value.pendingConnectUi) {
            _uiState.value = _uiState.value.copy(pendingConnectUi = false)
        }
    }

    fun resetState() {
        _uiState.value = _uiState.value.copy(
            errorMessage = null,
        )
    }

    /**
     * Refreshes the account in parallel with the server load and clears both indicators only after
     * both finish; the returned Job lets callers wait, as refreshServers does.
     */
    fun refresh(showIndicator: Boolean = true): Job {
        _uiState.value = _uiState.value.copy(
            isRefreshingStatus = false,
        )
        return viewModelScope.launch {
            _uiState.value = _uiState.value.copy(isRefreshingStatus = showIndicator)
            val refreshes = async { refreshAccount() }
            loadServers()
            refreshes.await()
            // isLoadingServers is cleared here even if loadServers returned early on a stale
            // protocol and left it set.
            _uiState.value = _uiState.value.copy(isRefreshingStatus = false, isLoadingServers = false)
            lastSyncTime = System.currentTimeMillis()
        }
    }

    // ---- What the home screen, its actions and their continuations call (HomeViewModelActions.kt) ----

    /** Bumped by every connect or disconnect tap, so work started for an older tap can tell. */
    @JvmField var connectGeneration: Long = 0L
    /**
     * Cleared by resetConnection and handleDisconnect.
     */
    @JvmField var connectRequested = false
    @JvmField var connectJob: Job? = null
    @JvmField var wasConnected = false
    /** Set while the Android VPN permission prompt for pendingVpnPermissionId is open. */
    @JvmField var awaitingVpnPermission = false
    @JvmField var pendingVpnPermissionId: Long = 0L
    /** Read by the settings row; the home state has no field for it. */
    var killSwitchEnabled = false
        internal set

    /**
     * Kotlin runs initialisers and init blocks in declaration order, so this block runs after the
     * first init and after the fields declared above it.
     */
    init {
        countSuccessfulConnects()
        trackAttemptTime()
    }

    fun dismissRatingCard(rated: Boolean) = markRatingAsked(rated)

    /**
     * Leaves connectRequested and pendingConnectUi as they are; resetConnection clears those.
     */
    fun cancelPendingWork() {
        connectJob?.cancel()
        connectJob = null
        reconnectJob?.cancel()
        reconnectJob = null
        awaitingVpnPermission = false
    }

    /** Ends a connect attempt that never reached the tunnel. */
    fun resetConnection() {
        connectRequested = false
        awaitingVpnPermission = false
        _uiState.value = _uiState.value.copy(pendingConnectUi = false)
    }

    fun handleDisconnect(reason: String) {
        DiagnosticsLog.log("HomeViewModel", "disconnected reason=$reason")
        connectRequested = false
        // connectTime goes to zero here; the next session emission overwrites it.
        _uiState.value = _uiState.value.copy(pendingConnectUi = false, connectTime = 0L)
    }

    /** After a failed connect: stops whatever part of the tunnel started and resets the attempt. */
    suspend fun handleError() {
        // Any cleanup failure is logged and swallowed so resetConnection always runs.
        val cause = runCatching { vpnManager.disconnectAndWait() }.exceptionOrNull()
        if (cause != null) Log.w("HomeViewModel", "Cleanup after a failed connect failed: ${cause.message}")
        resetConnection()
    }

    /**
     * The server picker's list: reloaded when forced or still empty (without the loading flag
     * when silent), then narrowed to names, cities or countries containing query.
     */
    suspend fun refreshServers(query: String?, forced: Boolean, silent: Boolean): List<Server> {
        // An empty current list forces a reload even when forced is false. Silent reloads call
        // loadServers directly and leave isRefreshingStatus alone; otherwise the call waits on
        // refresh's job.
        if (forced || _uiState.value.servers.isEmpty()) {
            if (silent) loadServers() else refresh(true).join()
        }
        @Suppress("UNCHECKED_CAST")
        return filterServers(_uiState.value.servers as List<Server>, query)
    }

    /**
     * Static entry points so callers outside the class can reach private members such as
     * connectMutex and loadServers.
     */
    companion object {
        /** Connects to serverId, or to the selected server, under the same mutex as the state sync. */
        @JvmStatic
        suspend fun connect(viewModel: HomeViewModel, serverId: String?) {
            // A null serverId falls back to the selected server; if both are null, null is passed
            // on. The lock stays held for the whole connect call, so resyncs wait until it
            // returns.
            val request = viewModel.connectMutex
            request.withLock {
                val state = viewModel._uiState.value
                viewModel.vpnManager.connect(state.protocol, serverId ?: state.selectedServer?.id)
            }
        }

        @JvmStatic
        suspend fun load(viewModel: HomeViewModel) = viewModel.loadServers()
    }
}

/**
 * Prefers the active server while a session is live, then the current selection,
 * then the stored choice, and finally the first server that needs no upgrade.
 */
private fun pickServer(
    servers: List<Server>,
    preferredServerId: String?,
    selectedServer: Server?,
    activeServerId: String?,
    vpnState: VpnState,
    tunnelUsable: Boolean,
    pendingConnectUi: Boolean,
): Server? {
    // An empty list always yields null, even during a session.
    if (servers.isEmpty()) return null
    // Example: CONNECTED on server "b" while "a" is stored keeps "b"; if "b" has left the list,
    // selection falls through to the rules below.
    if (isSessionActive(activeServerId, vpnState, tunnelUsable, pendingConnectUi)) {
        servers.firstOrNull { it.id == activeServerId }?.let { return it }
    }
    // The current selection and the stored id survive only if they are still listed and do not
    // require an upgrade.
    selectedServer?.let { current ->
        servers.firstOrNull { it.id == current.id && it.requiresUpgrade != true }?.let { return it }
    }
    if (!preferredServerId.isNullOrBlank()) {
        servers.firstOrNull { it.id == preferredServerId && it.requiresUpgrade != true }?.let { return it }
    }
    // Null when every server requires an upgrade.
    return servers.firstOrNull { it.requiresUpgrade != true }
}

/**
 * A session needs a non-blank active server id plus any sign of life: one of four states, a usable
 * tunnel or a pending connect. PROTECTED counts here and ERROR does not, unlike the in-flight
 * check in syncRuntimeState.
 */
private fun isSessionActive(
    activeServerId: String?,
    vpnState: VpnState,
    tunnelUsable: Boolean,
    pendingConnectUi: Boolean,
): Boolean =
    !activeServerId.isNullOrBlank() &&
        (vpnState == VpnState.CONNECTED || vpnState == VpnState.CONNECTING ||
            vpnState == VpnState.DISCONNECTING || vpnState == VpnState.PROTECTED ||
            tunnelUsable || pendingConnectUi)
