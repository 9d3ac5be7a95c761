/*
 * Runs one login step for a PaywallViewModel and publishes its progress to the owner's UI state
 * flow. Mode 0 only saves a timestamp. Any other mode waits for stored preferences, then reuses an
 * existing session or starts free mode, and refreshes billing after either succeeds.
 */
package app.login

import com.alsazo.app.data.repository.AuthRepository
import app.billing.PlayBillingManager
import app.flow.AuthManager
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first

class LoginRequestJob(
    private val owner: PaywallViewModel,
    private val mode: Int,
) {
    // Mode 0 only records the current time; any other mode prepares the account.
    suspend fun run() {
        if (mode == 0) {
            owner.prefs.saveTimestamp(System.currentTimeMillis())
            return
        }
        val authRepository: AuthRepository = owner.authRepository
        val billing: PlayBillingManager = owner.billing
        @Suppress("UNCHECKED_CAST")
        val mutableUiState: MutableStateFlow<PaywallUiState> = owner.mutableUiState as MutableStateFlow<PaywallUiState>
        val prefs: AuthManager = owner.prefs

        // The first state has no message and only the second flag set; it stays until one of the
        // outcomes below replaces it.
        mutableUiState.value = PaywallUiState(null, true, false)
        // Suspends until the data store emits a non-null value, so the session check reads loaded
        // preferences.
        prefs.getDataStore().data.first { it != null }

        if (authRepository.hasSession()) {
            mutableUiState.value = PaywallUiState(null, false, true)
            billing.refresh()
            return
        }

        val result = authRepository.startFreeMode()
        val e = result.exceptionOrNull()
        if (e == null) {
            mutableUiState.value = PaywallUiState(null, false, true)
            billing.refresh()
        } else {
            // A failure with no message shows "Network error", and both flags are false.
            mutableUiState.value = PaywallUiState(e.message ?: "Network error", false, false)
        }
    }
}
