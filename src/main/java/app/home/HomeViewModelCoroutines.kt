package app.home

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.edit
import app.flow.FlagWriteLambda
import home.HomeViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope

/** Claims a watched rewarded video's nonce for its free minutes, with RetryCoroutine's retries (launched on the view model's scope). */
class NonceSubmitCoroutine(
    private val viewModel: HomeViewModel,
    private val nonce: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = RetryCoroutine(viewModel, nonce).run()
}

/**
 * The jobs the connect button (VpnActionRunner kind 3) starts: kind 25 marks the request as waiting
 * for the Android VPN permission; kind 26, the user's disconnect, clears keep_vpn_connected (no
 * restore after a reboot), stops the tunnel and ends the session on screen.
 */
class HomeViewModelCoroutine(
    private val viewModel: HomeViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            25 -> {
                viewModel.awaitingVpnPermission = true
                viewModel.pendingVpnPermissionId = viewModel.connectGeneration
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                viewModel.prefs.dataStore.edit(FlagWriteLambda(2, null, false) as suspend (MutablePreferences) -> Unit)
                runCatching { viewModel.vpnManager.disconnectAndWait() }.exceptionOrNull()?.let { error ->
                    if (error is CancellationException) throw error
                    viewModel.showMessage(error.message ?: "Failed to disconnect.")
                }
                viewModel.handleDisconnect("user")
            }
        }
    }
}
