/*
 * Runs one of three view-model coroutines chosen by kind: preference updates go to
 * HomeViewModelEffects, mapped UI states go through chained IndexedCollector instances, and any
 * other kind logs out. Logout stops jobs, disconnects, resets the protocol and clears auth, and
 * reports only auth failures to the UI.
 */
package app.home

import home.HomeViewModel

import android.util.Log
import app.collect.IndexedCollector
import app.flow.MappedFlow
import diagnostics.DiagnosticsLog
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancelAndJoin

class LogoutCoroutine(private val kind: Int, private val viewModel: HomeViewModel, private val scope: CoroutineScope) {
    suspend fun run() {
        when (kind) {
            0 -> viewModel.prefs.flow.collect(HomeViewModelEffects(viewModel, scope))
            1 -> {
                val changes = td.w0_2.k(MappedFlow(viewModel.uiStateFlow, 20))
                val effects = IndexedCollector(viewModel, 1, scope)
                changes.collect(IndexedCollector(kotlin.jvm.internal.Ref.IntRef(), 9, effects))
            }
            else -> logout()
        }
    }

    private suspend fun logout() {
        // Both jobs are cancelled and awaited before disconnecting, so neither is still running
        // when the VPN and auth state change.
        viewModel.refreshJob?.cancelAndJoin()
        viewModel.statusJob?.cancelAndJoin()
        val disconnectResult = kotlin.runCatching { viewModel.vpnManager.disconnectAndWait() }
        disconnectResult.exceptionOrNull()?.let { error ->
            if (error is CancellationException) throw error
            Log.w("HomeViewModel", "Best-effort logout disconnect failed: " + error.message)
            DiagnosticsLog.log("HomeViewModel", "Logout disconnect failed error=" + error.message)
        }
        viewModel.serverRepository.protocol = tc.t_2.t
        val cleanupResult = kotlin.runCatching { viewModel.authRepository.logout() }
        cleanupResult.exceptionOrNull()?.let { error ->
            Log.e("HomeViewModel", "Logout cleanup failed: " + error.message, error)
            DiagnosticsLog.log("HomeViewModel", "Logout cleanup failed error=" + error.message)
            val uiState = viewModel.uiState
            // Clearing the dialog and in-progress flags lets the user retry; on success uiState is
            // left untouched here.
            uiState.value = uiState.value.copy(
                errorMessage = "Unable to log out. Please try again.",
                isLoggingOut = false,
                showLogoutDialog = false,
                logoutStartedAt = 0L
            )
        }
    }
}
