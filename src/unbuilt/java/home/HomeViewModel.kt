package home

import android.util.Log
import app.ads4.AdsManager
import app.billing.PlayBillingManager
import app.flow.AuthManager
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
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

@HiltViewModel
class HomeViewModel @Inject constructor(
    private val vpnManager: VpnManager,
    private val serverRepository: ServerRepository,
    private val authRepository: AuthRepository,
    private val prefs: AuthManager,
    private val playBillingManager: PlayBillingManager,
    private val freeTier: FreeSessionRepository,
    private val adsManager: AdsManager,
) : ViewModel() {

    private val _uiState = MutableStateFlow(UiState())
    val uiState: StateFlow<UiState> = _uiState.asStateFlow()

    /**
     * With no replay, tryEmit drops an event when no collector is present, and fails once four
     * events are waiting.
     */
    private val _events = MutableSharedFlow<LocationPickerRequest>(extraBufferCapacity = 4)
    val events: SharedFlow<LocationPickerRequest> = _events.asSharedFlow()

    val billingState = playBillingManager.uiState
    private val connectMutex = Mutex()
    private var refreshJob: Job? = null
    private var lastSyncTime: Long = 0L

    init {
        viewModelScope.launch {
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
                syncRuntimeState("vpnState.collect:$st")
                if (manualInFlight) {
                    reconnectJob?.cancel()
                    reconnectJob = null
                }
            }
        }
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
            vpnManager.uiState.collect {
                syncRuntimeState("runtimeUiState.collect")
            }
        }
        viewModelScope.launch {
            vpnManager.sessionTimeSec.collect { sec ->
                _uiState.update { it.copy(sessionTimeSec = sec) }
            }
        }
        viewModelScope.launch {
            vpnManager.bytesIn.collect { bytes ->
                _uiState.update { it.copy(bytesIn = bytes) }
            }
        }
        viewModelScope.launch {
            vpnManager.bytesOut.collect { bytes ->
                _uiState.update { it.copy(bytesOut = bytes) }
            }
        }
        viewModelScope.launch {
            prefs.isFreeSession.collect { isFree ->
                _uiState.update { it.copy(isFree = isFree) }
            }
        }
        viewModelScope.launch {
            prefs.disconnectedAtMs.collect { ts ->
                if (ts != null && _uiState.value.isFree) {
                    val remaining = freeTier.minutesRemaining(ts)
                    _uiState.update { it.copy(freeMinutesRemaining = remaining) }
                }
            }
        }
        viewModelScope.launch {
            combine(authRepository.currentUserEmail, authRepository.currentUserName) { email, name ->
                homeAccountState(email = email, name = name, sessionStatus = _uiState.value.homeAccount?.sessionStatus)
            }.collect { account ->
                _uiState.update { it.copy(homeAccount = account) }
            }
        }
        viewModelScope.launch {
            prefs.protocol.collect { protocol ->
                if (_uiState.value.protocol != protocol) {
                    _uiState.update { it.copy(protocol = protocol) }
                    loadServers()
                }
            }
        }
        viewModelScope.launch {
            prefs.killSwitch.collect { enabled ->
                _uiState.update { it.copy(killSwitchEnabled = enabled) }
            }
        }
        viewModelScope.launch {
            authRepository.planInfo.collect { info ->
                _uiState.update { it.copy(planInfo = info) }
            }
        }
        viewModelScope.launch {
            freeTier.sessionExpired.collect { expired ->
                _uiState.update { it.copy(freeSessionExpired = expired) }
            }
        }
        viewModelScope.launch {
            playBillingManager.messages.collect { message ->
                showMessage(message)
            }
        }
        viewModelScope.launch {
            vpnManager.errors.collect { message ->
                showMessage(message)
            }
        }
        viewModelScope.launch {
            adsManager.adsEnabled.collect { enabled ->
                _uiState.update { it.copy(adsEnabled = enabled) }
            }
        }
        viewModelScope.launch {
            authRepository.isLoggedIn.collect { loggedIn ->
                if (loggedIn) refreshAccount()
            }
        }
        viewModelScope.launch {
            prefs.selectedServerId.collect {
                syncRuntimeState("selectedServer.collect")
            }
        }
        ensureStarted()
    }

    private suspend fun syncRuntimeState(reason: String) {
        // The mutex serializes the collectors that call this, so their read-compute-write passes
        // cannot interleave. Each pass reads the live runtime values instead of the value its
        // caller received, so the latest state wins. Mutex is not reentrant, so nothing called
        // inside this block may call syncRuntimeState again.
        connectMutex.withLock {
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

            // Only a change in VPN state or tunnel usability is logged. Syncs that only move the
            // selection stay quiet.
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
     * Any in-flight VPN state cancels and clears this job.
     */
    private var reconnectJob: Job? = null
    /** True once a free-tier session request has succeeded. */
    private var fetchSucceeded = false

    private fun showMessage(message: String) {
        _uiState.value = _uiState.value.copy(errorMessage = message)
        viewModelScope.launch {
            // Each call schedules its own 4 s clear of whatever message is showing at that moment.
            delay(4000)
            _uiState.value = _uiState.value.copy(errorMessage = null)
        }
        _events.tryEmit(LocationPickerRequest.FreeTierInterstitial)
    }

    private suspend fun loadServers() {
        // The free session is requested until one call succeeds. After that it is never requested
        // again for this view model, and a failure is retried on the next load.
        if (_uiState.value.isFree && !fetchSucceeded) {
            fetchSucceeded = freeTier.getFreeSession().isSuccess
        }

        val targetProtocol = _uiState.value.protocol
        val visibleCached = when (targetProtocol) {
            VpnProtocol.ENHANCED -> serverRepository.loadServers()
            VpnProtocol.FORSURE -> serverRepository.loadServers().filter { it.forsureEnhanced == true }
        }
        // The cached list is shown at once while the network fetch runs. An empty cache leaves the
        // current list in place.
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
            // Results are dropped if the protocol changed while the fetch ran. That way a slow
            // fetch for the old protocol cannot replace the new protocol's list.
            if (_uiState.value.protocol != targetProtocol) return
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
        if (_uiState.value.protocol != targetProtocol) return
        updateServers(returnedOnly, isLoading = false, refreshed = true)
    }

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
            // Persisting the choice re-emits selectedServerId, which runs syncRuntimeState again.
            serverRepository.selectServer(nextSelected.id)
        }
        _uiState.value = _uiState.value.copy(
            servers = servers,
            selectedServer = nextSelected,
            isLoadingServers = isLoading,
            serverLoadError = if (servers.isEmpty()) "No servers available yet." else null,
            lastRefreshAtMillis = if (refreshed) System.currentTimeMillis() else _uiState.value.lastRefreshAtMillis,
        )
    }

    private fun ensureStarted() {
        // A second call while the first load is still running does nothing.
        if (refreshJob?.isActive == true) return
        refreshJob = viewModelScope.launch {
            refreshAccount()
            loadServers()
        }
    }

    private suspend fun refreshAccount() {
        if (!authRepository.hasSession()) return
        // Fetching and caching together get 10 s. A timeout yields null, which is turned into a
        // failure. mapCatching also turns a caching exception into a failure.
        val result = withTimeoutOrNull(10_000) {
            serverRepository.fetchAccount()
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

    fun refresh(showIndicator: Boolean = true) {
        // The indicator is reset synchronously, then set again in the coroutine to the requested
        // visibility.
        _uiState.value = _uiState.value.copy(
            isLoading = false,
        )
        viewModelScope.launch {
            _uiState.value = _uiState.value.copy(isLoading = showIndicator)
            // The account refresh runs alongside the server load. Both must finish before the
            // indicators are cleared.
            val refreshes = async { refreshAccount() }
            loadServers()
            refreshes.await()
            _uiState.value = _uiState.value.copy(isLoading = false, isLoadingServers = false)
            lastSyncTime = System.currentTimeMillis()
        }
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
    if (servers.isEmpty()) return null
    // A live session keeps its active server even if that server has requiresUpgrade set.
    // Otherwise every later fallback skips upgrade-only servers. For example, with [A(upgrade),
    // B], no session and nothing selected, B is returned. If every server needs an upgrade, the
    // result is null.
    if (isSessionActive(activeServerId, vpnState, tunnelUsable, pendingConnectUi)) {
        servers.firstOrNull { it.id == activeServerId }?.let { return it }
    }
    selectedServer?.let { current ->
        servers.firstOrNull { it.id == current.id && it.requiresUpgrade != true }?.let { return it }
    }
    if (!preferredServerId.isNullOrBlank()) {
        servers.firstOrNull { it.id == preferredServerId && it.requiresUpgrade != true }?.let { return it }
    }
    return servers.firstOrNull { it.requiresUpgrade != true }
}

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
