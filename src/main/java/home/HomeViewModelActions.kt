package home

import android.os.SystemClock
import android.util.Log
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.lifecycle.viewModelScope
import app.flow.PreferenceKeys
import app.flow.RatingState
import app.home.NonceReady
import app.home.TunnelTimerCollector
import app.home.copy
import com.alsazo.app.data.model.Server
import com.alsazo.app.data.model.VpnProtocol
import com.alsazo.app.data.model.VpnState
import diagnostics.DiagnosticsLog
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

/*
 * The home screen's actions on HomeViewModel: the protocol and server choice, log-out, the
 * rewarded free time and the rating prompt. Connect and disconnect are VpnActionRunner kind 3.
 */

/** The prompt shows after every third successful connect, at most three times. */
private const val CONNECTS_BETWEEN_ASKS = 3
private const val MAX_RATING_ASKS = 3

internal fun ratingCardDue(p: Preferences): Boolean {
    val rating = RatingState(p[PreferenceKeys.ratingAsks] ?: 0, p[PreferenceKeys.ratingLastAskConnect] ?: 0, p[PreferenceKeys.ratingDone] ?: false)
    val connects = p[PreferenceKeys.successfulConnects] ?: 0
    return !rating.done && rating.asks < MAX_RATING_ASKS && connects - rating.lastAskConnect >= CONNECTS_BETWEEN_ASKS
}

/** Each change to CONNECTED counts one successful connect for the rating prompt. */
internal fun HomeViewModel.countSuccessfulConnects() {
    viewModelScope.launch {
        var previous = vpnManager.state.value
        vpnManager.state.collect { st ->
            if (st == VpnState.CONNECTED && previous != VpnState.CONNECTED) {
                prefs.dataStore.edit { it[PreferenceKeys.successfulConnects] = (it[PreferenceKeys.successfulConnects] ?: 0) + 1 }
            }
            previous = st
        }
    }
}

/**
 * The elapsed time of a connect attempt: from the tunnel manager's attempt start, counting while
 * the state is CONNECTING and frozen once it leaves it (TunnelTimerCollector does the counting).
 */
internal fun HomeViewModel.trackAttemptTime() {
    viewModelScope.launch {
        combine(vpnManager.connectedAt, vpnManager.state) { start, st ->
            start to if (st == VpnState.CONNECTING) 0L else SystemClock.elapsedRealtime()
        }.collectLatest { TunnelTimerCollector(uiState).collect(it) }
    }
}

/** Rated or dismissed: counts the ask at the current connect count; rating ends the prompts. */
internal fun HomeViewModel.markRatingAsked(rated: Boolean) {
    uiState.value = uiState.value.copy(showRatingCard = false)
    viewModelScope.launch {
        prefs.dataStore.edit {
            it[PreferenceKeys.ratingAsks] = (it[PreferenceKeys.ratingAsks] ?: 0) + 1
            it[PreferenceKeys.ratingLastAskConnect] = it[PreferenceKeys.successfulConnects] ?: 0
            if (rated) it[PreferenceKeys.ratingDone] = true
        }
    }
}

/**
 * The tunnel is stopped before the account is logged out; a failed disconnect is only logged.
 * Clearing the token sends the screen to login.
 */
fun HomeViewModel.logout() {
    if (uiState.value.isLoggingOut) return
    uiState.value = uiState.value.copy(isLoggingOut = true)
    viewModelScope.launch {
        refreshJob?.cancelAndJoin()
        cancelPendingWork()
        runCatching { vpnManager.disconnectAndWait() }.exceptionOrNull()?.let { error ->
            if (error is CancellationException) throw error
            Log.w("HomeViewModel", "Best-effort logout disconnect failed: " + error.message)
            DiagnosticsLog.log("HomeViewModel", "Logout disconnect failed error=" + error.message)
        }
        runCatching { authRepository.logout() }.exceptionOrNull()?.let { error ->
            Log.e("HomeViewModel", "Logout cleanup failed: " + error.message, error)
            uiState.value = uiState.value.copy(errorMessage = "Unable to log out. Please try again.", isLoggingOut = false)
            return@launch
        }
        uiState.value = uiState.value.copy(isLoggingOut = false)
    }
}

/** Seconds as H:MM:SS, or MM:SS under an hour. */
fun formatDuration(seconds: Long): String {
    val s = seconds.coerceAtLeast(0L)
    val h = s / 3600
    val m = (s % 3600) / 60
    val sec = s % 60
    return if (h > 0) "%d:%02d:%02d".format(h, m, sec) else "%02d:%02d".format(m, sec)
}

/** Powers of 1024 set the unit, for example 1536 gives "1.5 KB" and 1023 gives "1023 B". */
fun formatBytes(bytes: Long): String = when {
    bytes < 1024 -> "$bytes B"
    bytes < 1024L * 1024 -> "%.1f KB".format(bytes / 1024.0)
    bytes < 1024L * 1024 * 1024 -> "%.1f MB".format(bytes / (1024.0 * 1024.0))
    else -> "%.2f GB".format(bytes / (1024.0 * 1024.0 * 1024.0))
}

/** Protocol changes are only applied while the tunnel is idle; the protocol flow then reloads the list. */
fun HomeViewModel.selectProtocol(protocol: VpnProtocol) {
    val st = vpnManager.state.value
    if (st == VpnState.CONNECTED || st == VpnState.CONNECTING || st == VpnState.DISCONNECTING) return
    viewModelScope.launch { prefs.saveProtocol(protocol) }
}

/** Picks a server from the list and persists it (the sync keeps a shown selection over the stored one). */
fun HomeViewModel.selectServer(server: Server) {
    uiState.value = uiState.value.copy(selectedServer = server)
    viewModelScope.launch { serverRepository.selectServer(server.id) }
}

/** Names, cities or countries containing query; a blank query keeps the whole list. */
internal fun filterServers(servers: List<Server>, query: String?): List<Server> =
    if (query.isNullOrBlank()) servers else servers.filter { server ->
        server.displayName.contains(query, true) || server.country.contains(query, true) ||
            server.city?.contains(query, true) == true
    }

/** Asks the server for a reward nonce; the screen shows the rewarded ad for it and then submits it. */
fun HomeViewModel.requestRewardedMinutes() {
    viewModelScope.launch {
        val result = freeTier.getFreeSession()
        val nonce = result.getOrNull()?.rewardNonce
        if (nonce.isNullOrBlank()) {
            showMessage(result.exceptionOrNull()?.message ?: "No reward is available right now.")
        } else {
            events.tryEmit(NonceReady(nonce))
        }
    }
}
