/*
 * Routes values from HomeViewModel's source flows into its state. Each HomeFlowCollector is fixed
 * to one handler by its index, and emit either copies the value into uiState or calls one of the
 * extension helpers below. The helpers update login, session, protocol and auth-loss state. Some
 * of them suspend on preference reads, VPN disconnects or event subscribers, so a slow handler
 * delays the next emit from its own flow. Any index above 13 sets the server name.
 */
package app.home

import diagnostics.DiagnosticsLog

import home.HomeViewModel

import android.util.Log
import androidx.lifecycle.viewModelScope
import com.alsazo.app.data.model.VpnProtocol
import com.alsazo.app.data.model.VpnState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/** Handles values from the HomeViewModel's source flows; [index] selects the handler. */
class HomeFlowCollector(
    private val viewModel: HomeViewModel,
    private val index: Int
) : FlowCollector<Any?> {

    constructor(viewModel: HomeViewModel, scope: CoroutineScope) : this(viewModel, 1)

    override suspend fun emit(value: Any?) {
        val uiState = viewModel.uiState
        // Each cast assumes the value type of the flow tied to that index. A mismatched value
        // throws ClassCastException, and indexes 5, 8, 10, 11 and 13 also throw on null.
        when (index) {
            0 -> viewModel.syncRuntimeState("state")
            1 -> viewModel.handleUpdate(value as String?)
            2 -> uiState.value = uiState.value.copy(subscriptionPlan = value as String?)
            3 -> uiState.value = uiState.value.copy(subscriptionExpiry = value as String?)
            4 -> viewModel.refreshIfStale(value as String?)
            5 -> uiState.value = uiState.value.copy(isPremium = value as Boolean)
            6 -> viewModel.refreshAll()
            7 -> viewModel.syncRuntimeState("activeServer")
            8 -> {
                val connectTime = value as Long
                uiState.value = uiState.value.copy(connectTime = connectTime)
                // A sync runs only for a positive connect time while the state is not yet
                // CONNECTED. A value of 0, or a CONNECTED state, skips it.
                if (connectTime > 0L && uiState.value.vpnState != VpnState.CONNECTED) {
                    viewModel.syncRuntimeState("connectTime")
                }
            }
            9 -> viewModel.syncRuntimeState("tunnelUsable")
            10 -> uiState.value = uiState.value.copy(bytesIn = value as Long)
            11 -> uiState.value = uiState.value.copy(bytesOut = value as Long)
            12 -> {
                val message = value as String?
                // Blank messages are cleared; others are trimmed and capped at 240 characters.
                uiState.value = uiState.value.copy(
                    errorMessage = if (!message.isNullOrBlank()) message.trim().take(240) else null
                )
            }
            13 -> viewModel.updateProtocol(value as VpnProtocol)
            else -> uiState.value = uiState.value.copy(serverName = value as String?)
        }
    }
}

/**
 * Login is required when the value is blank or its parsed expiry has passed. That flag is mirrored
 * into the ads manager. When login is required, this may emit a LoginPrompt, then tries a
 * free-tier session and refreshes the account if that succeeds.
 */
private suspend fun HomeViewModel.refreshIfStale(username: String?) {
    val now = System.currentTimeMillis()
    // A value without a readable expiry counts as valid.
    val hasValidSession = if (!username.isNullOrBlank()) {
        val expiresAt = parseExpiryMillis(username)
        expiresAt == null || expiresAt > now
    } else {
        false
    }
    val needsLogin = !hasValidSession
    uiState.value = uiState.value.copy(username = username, requiresLogin = needsLogin)

    adsManager.loginRequired = needsLogin
    if (needsLogin && adsManager.interstitialConsentState.value) adsManager.reloadAds()
    if (!needsLogin) return

    if (!isRefreshing) {
        isRefreshing = true
        val now = System.currentTimeMillis()
        val lastRefresh = prefs.lastSuccessfulRefresh.first()
        // 12*60*60*1000 = 43,200,000 ms, so the prompt fires only when the last stored refresh is
        // more than twelve hours old. The new time is saved before waiting to emit.
        if (now - lastRefresh > 12 * 60 * 60 * 1000L) {
            prefs.updateRefresh(now)
            // Wait for a subscriber so the event is not dropped.
            uiEvents.subscriptionCount.first { it > 0 }
            uiEvents.tryEmit(LoginPrompt)
        }
    }
    if (freeTier.ensureSession().isSuccess) refreshAccount()
}

internal suspend fun HomeViewModel.updateProtocol(nextProtocol: VpnProtocol) {
    // The same protocol returns early, which keeps the current server list and launches no sync.
    if (uiState.value.protocol == nextProtocol) return
    uiState.value = uiState.value.copy(protocol = nextProtocol, servers = emptyList(), selectedServer = null)

    // Joining the previous job before relaunching leaves at most one protocol sync in this slot.
    refreshJob?.cancelAndJoin()
    refreshJob = viewModelScope.launch {
        syncRuntimeState("protocol")
    }
}

private suspend fun HomeViewModel.handleUpdate(session: String?) {
    val authLost = session.isNullOrBlank()
    uiState.value = uiState.value.copy(authLost = authLost)
    // Disconnects only when auth is lost and the tunnel is not already DISCONNECTED. Failures are
    // logged, not rethrown.
    if (authLost && uiState.value.vpnState != VpnState.DISCONNECTED) {
        runCatching { vpnManager.disconnectAndWait() }.onFailure { error ->
            Log.w("HomeViewModel", "VPN auth-loss handling failed: ${error.message}")
            DiagnosticsLog.log("HomeViewModel", "Auth-clear disconnect failed error=${error.message}")
        }
    }
}

/**
 * Account info loads fully before servers start loading.
 */
private suspend fun HomeViewModel.refreshAll() {
    loadAccountInfo()
    loadServers()
}
