/*
 * Routes values from many flows into one shared UI state, where each collector builds this setter
 * with a fixed caseIndex that picks the field an emitted value replaces. Every update reads
 * uiState.value, copies it with one changed field and writes it back, so uiState is the only state
 * the cases share. Case 7 can also stop the VPN connection before it updates the picker flag.
 */
package app.account.ui

import com.alsazo.app.data.model.VpnProtocol
import com.alsazo.app.data.model.VpnState
import kotlinx.coroutines.flow.FlowCollector

class VpnStateSetter(
    private val viewModel: HomeViewModel,
    private val caseIndex: Int,
) : FlowCollector<Any?> {

    /**
     * Casts are not checked against the flow's type, so a value of the wrong type, or null where a
     * non-null type is cast, throws.
     */
    override suspend fun emit(value: Any?) {
        when (caseIndex) {
            0 -> {
                // VPN state
                val vpnState = value as VpnState
                viewModel.uiState.value = viewModel.uiState.value.copy(vpnState = vpnState)
            }
            1 -> {
                // Server name
                val name = value as String?
                viewModel.uiState.value = viewModel.uiState.value.copy(serverName = name)
            }
            2 -> {
                // Upload speed
                val speed = value as Long
                viewModel.uiState.value = viewModel.uiState.value.copy(uploadSpeedBps = speed)
            }
            3 -> {
                // Download speed
                val speed = value as Long
                viewModel.uiState.value = viewModel.uiState.value.copy(downloadSpeedBps = speed)
            }
            4 -> {
                // Duration
                val seconds = value as Long
                viewModel.uiState.value = viewModel.uiState.value.copy(durationSeconds = seconds)
            }
            5 -> {
                // Error message: ends the loading state
                val error = value as String?
                val current = viewModel.uiState.value
                error.isNullOrBlank()
                viewModel.uiState.value = current.copy(isLoading = false)
            }
            6 -> {
                // Protocol
                val protocol = value as VpnProtocol
                viewModel.uiState.value = viewModel.uiState.value.copy(protocol = protocol)
            }
            7 -> {
                applyServerAndReconnect(value as String?)
            }
            8 -> {
                val text = value as String?
                viewModel.uiState.value = viewModel.uiState.value.copy(statusText = text)
            }
            else -> {
                // Any index outside 0 to 8, such as 9 or -1, lands here and sets detailText.
                val text = value as String?
                viewModel.uiState.value = viewModel.uiState.value.copy(detailText = text)
            }
        }
    }

    /**
     * A null or blank server, for example "  ", stops any non-disconnected VPN with
     * disconnect(true) and shows the picker; a non-blank name only hides the picker.
     */
    suspend fun applyServerAndReconnect(newServer: String?) {
        val savedServer = newServer
        val isMissing = savedServer.isNullOrBlank()

        // Without a server, any running connection is stopped
        if (isMissing) {
            if (viewModel.uiState.value.vpnState != VpnState.DISCONNECTED) {
                viewModel.vpnManager.disconnect(true)
            }
        }

        // This write comes after the suspending disconnect call, so the picker opens only once
        // disconnect returns.
        viewModel.uiState.value = viewModel.uiState.value.copy(showServerPicker = isMissing)
    }
}
