/*
 * Builds one HomeUiState flow for the home screen, fed by collectors started in init from the VPN
 * manager's flows, the stored auth state, the cached server list, a stored timestamp and a
 * quick-settings disconnect action. loadServers fetches the list with retries, picks a server to
 * select and persists its id. The UI-facing methods refresh the account and servers, toggle the
 * connection, save a selection and log out, and each runs in viewModelScope. Every state change
 * writes to _uiState, through update or by replacing its value.
 */
package app.account.ui

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.auth.AccountRepository
import app.auth.ServerRepository
import app.preferences.AuthSessionStore
import app.tunnel.VpnManager
import com.alsazo.app.data.model.Server
import com.alsazo.app.data.model.VpnState
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * prefs supplies auth state, the cached server list, the timestamp and the saved server id, while
 * the selected id is written through serverRepository.prefs.
 */
@HiltViewModel
class HomeViewModel @Inject constructor(
    private val vpnManager: VpnManager,
    private val serverRepository: ServerRepository,
    private val authRepository: AccountRepository,
    private val prefs: AuthSessionStore
) : ViewModel() {

    private val _uiState = MutableStateFlow(HomeUiState())
    val uiState: StateFlow<HomeUiState> = _uiState.asStateFlow()
    private var refreshJob: Job? = null

    init {
        viewModelScope.launch {
            vpnManager.state.collect { state ->
                _uiState.update { it.copy(vpnState = state) }
            }
        }
        viewModelScope.launch {
            vpnManager.uploadSpeed.collect { speed -> _uiState.update { it.copy(uploadSpeed = speed) } }
        }
        viewModelScope.launch {
            vpnManager.downloadSpeed.collect { speed -> _uiState.update { it.copy(downloadSpeed = speed) } }
        }
        viewModelScope.launch {
            vpnManager.duration.collect { durationText -> _uiState.update { it.copy(connectionDuration = durationText) } }
        }
        viewModelScope.launch {
            vpnManager.error.collect { err -> _uiState.update { it.copy(errorMessage = err) } }
        }
        viewModelScope.launch {
            // An empty emission is ignored, so the list and selection already on screen stay in
            // place.
            vpnManager.serverList.collect { servers ->
                if (servers.isEmpty()) return@collect
                // Keep the current selection if its id is still in the new list, otherwise fall
                // back to the first server. Only the "No servers available for this network." and
                // "No servers available yet." messages are cleared here, and any other error stays.
                _uiState.update { state ->
                    val nextSelected = state.selectedServer?.let { selected ->
                        servers.firstOrNull { it.id == selected.id } ?: servers.first()
                    } ?: servers.first()
                    state.copy(
                        servers = servers,
                        selectedServer = nextSelected,
                        isLoadingServers = false,
                        errorMessage = if (state.errorMessage == "No servers available for this network." || state.errorMessage == "No servers available yet.") null else state.errorMessage
                    )
                }
            }
        }
        viewModelScope.launch {
            // Each non-null auth emission starts a full loadServers with its retries, and it runs
            // alongside the load launched at the end of init. A null auth only turns off the
            // loading flag.
            prefs.authState.collect { auth ->
                if (auth == null) {
                    _uiState.update { it.copy(isLoadingServers = false) }
                } else {
                    loadServers()
                }
            }
        }
        viewModelScope.launch {
            prefs.serverListFlow.collect { servers ->
                if (servers.isNullOrEmpty()) return@collect
                _uiState.update { state ->
                    if (state.servers.isNotEmpty()) return@update state
                    state.copy(servers = servers, isLoadingServers = false)
                }
            }
        }
        viewModelScope.launch {
            // loadServers also sets serverListUpdatedAt, to the current time, whenever a fetch
            // succeeds.
            prefs.connectionFlow.collect { ts: Long? -> _uiState.update { it.copy(serverListUpdatedAt = ts) } }
        }
        viewModelScope.launch { }
        viewModelScope.launch {
            VpnService.disconnectAction.collect {
                // runCatching keeps a failed disconnect from throwing out of collect, which would
                // end this collector and drop any later quick-settings actions.
                runCatching { vpnManager.disconnect(trackManualDisconnect = true) }.onFailure { e: Throwable ->
                    android.util.Log.w("HomeViewModel", "Failed to disconnect from quick settings", e)
                }
            }
        }
        if (refreshJob?.isActive != true) refreshJob = viewModelScope.launch { loadServers() }
    }

    fun clearStatusMessage() { _uiState.value = _uiState.value.copy(statusMessage = null) }

    private suspend fun loadServers() {
        // Earlier errors are cleared first, so a message shown after the loop belongs to this load
        // only.
        _uiState.value = _uiState.value.copy(isLoadingServers = true, errorMessage = null)
        val maxAttempts = 3
        var lastError: String? = null
        var servers: List<Server>? = null
        // If every attempt fails, attempt 0 waits 1000 ms and attempt 1 waits 2000 ms, and attempt
        // 2 does not wait, which is about 3 s of delay in total.
        for (attempt in 0 until maxAttempts) {
            val result = serverRepository.fetchServers()
            if (result.isSuccess) {
                servers = result.getOrThrow()
                break
            }
            // Only the most recent failure's message is kept.
            lastError = result.exceptionOrNull()?.message ?: "Failed to fetch servers"
            // Wait a little longer before each retry; no wait after the last attempt
            if (attempt < maxAttempts - 1) delay((attempt + 1) * 1000L)
        }
        if (servers == null) {
            _uiState.value = _uiState.value.copy(isLoadingServers = false, errorMessage = lastError ?: "Failed to fetch servers")
            return
        }
        val savedId = prefs.configFlow.first()
        val current = _uiState.value.selectedServer
        // The choice goes to the current selection if its id is still listed, then the saved id,
        // then the first server. For example, with current "a" missing and saved "b" present, "b"
        // is chosen. An empty list gives null.
        val next = when {
            servers.isEmpty() -> null
            current != null && servers.any { it.id == current.id } -> servers.first { it.id == current.id }
            !savedId.isNullOrBlank() && servers.any { it.id == savedId } -> servers.first { it.id == savedId }
            else -> servers.first()
        }
        // The selection is written only when it differs from the stored id, so a repeated load
        // does not rewrite the same value.
        if (next != null && next.id != savedId) serverRepository.prefs.saveSelectedServer(next.id)
        _uiState.value = _uiState.value.copy(
            servers = servers,
            selectedServer = next,
            isLoadingServers = false,
            errorMessage = if (servers.isEmpty()) "No servers available yet." else null,
            serverListUpdatedAt = System.currentTimeMillis()
        )
    }

    fun updateConnectionState() {
        viewModelScope.launch {
            // The steps run in order: refresh the account, then reload the servers.
            // isRefreshingStatus is reset only after both return, and loadServers reports its
            // failures through state rather than by throwing.
            _uiState.value = _uiState.value.copy(errorMessage = null, isRefreshingStatus = true)
            refreshAccount()
            loadServers()
            _uiState.value = _uiState.value.copy(isRefreshingStatus = false)
        }
    }

    /**
     * Only the stored id changes, and selectedServer in the UI state is left as it is.
     */
    fun saveServerSelection(server: Server) {
        viewModelScope.launch {
            serverRepository.prefs.saveSelectedServer(server.id)
        }
    }

    /**
     * The disconnect completes before logout starts.
     */
    suspend fun logout() { vpnManager.disconnect(trackManualDisconnect = true); authRepository.logout() }

    /**
     * onComplete runs only after both suspend calls return, and not at all if viewModelScope is
     * cancelled first.
     */
    fun logoutThenCallback(onComplete: () -> Unit) {
        viewModelScope.launch {
            logout()
            onComplete()
        }
    }

    /**
     * It returns early when the user is logged out or the fetch succeeds. The second login check
     * is there because the user may log out while the fetch is running.
     */
    suspend fun refreshAccount() {
        if (!authRepository.isLoggedIn()) return
        val result = authRepository.fetchAccount()
        val err = result.exceptionOrNull() ?: return
        // Only report the failure while the user is still logged in
        if (authRepository.isLoggedIn()) {
            Log.w("HomeViewModel", "Account refresh failed: " + err.message)
        }
    }

    fun toggleConnection() {
        viewModelScope.launch {
            // The decision uses this one snapshot. Any state other than CONNECTED or CONNECTING
            // connects with the selected id, which may be null, and those two states disconnect.
            val state = _uiState.value
            if (state.vpnState != VpnState.CONNECTED && state.vpnState != VpnState.CONNECTING) {
                vpnManager.connect(state.protocol, state.selectedServer?.id, false)
            } else {
                vpnManager.disconnect(trackManualDisconnect = true)
            }
        }
    }

    /**
     * The units use 1024 steps. For example, 1536 gives "1.5 KB" and 5·1024³ gives "5.00 GB".
     * Values under 1024, negatives included, print as raw bytes.
     */
    companion object { fun formatBytes(bytes: Long): String = when { bytes < 1024 -> "$bytes B"; bytes < 1024L * 1024 -> "%.1f KB".format(bytes / 1024.0); bytes < 1024L * 1024 * 1024 -> "%.1f MB".format(bytes / (1024.0 * 1024.0)); else -> "%.2f GB".format(bytes / (1024.0 * 1024.0 * 1024.0)) } }
}
