/*
 * Keeps the state in a MutableStateFlow that is exposed read-only as a StateFlow. Because a
 * StateFlow drops equal values, setting the current state again through update emits nothing to
 * collectors.
 */
package app.connection

import app.scope.ProcessScope
import com.lanlevio.basevpn.vpn.platform.state.ConnectionState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** One per VPN process (a Koin single); starts DISCONNECTED. */
class ConnectionStateHolder(processScope: ProcessScope) : ConnectionStateManager {
    private val mutableState = MutableStateFlow(ConnectionState.DISCONNECTED)

    override val state: StateFlow<ConnectionState> = mutableState

    fun update(newState: ConnectionState) {
        mutableState.value = newState
    }
}
