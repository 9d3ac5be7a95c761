package app.home

import androidx.compose.runtime.MutableState
import com.alsazo.app.data.model.Server
import home.HomeViewModel
import home.selectServer

/**
 * A server row's click in the picker. Nothing happens while connected. An upgrade-only server
 * opens its Premium plans for an account without Premium; any other server is chosen and the
 * picker closes.
 */
class ActiveRequest(
    private val connected: Boolean,
    private val server: Server,
    private val requiresUpgrade: Boolean,
    private val viewModel: HomeViewModel,
    private val onChosen: () -> Unit,
    private val premiumServer: MutableState<Server?>,
) : () -> Unit {
    override fun invoke() {
        if (connected) return
        if (requiresUpgrade && viewModel.uiState.value.limitedAccess) {
            premiumServer.value = server
            return
        }
        viewModel.selectServer(server)
        onChosen()
    }
}
