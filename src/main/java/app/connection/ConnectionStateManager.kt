package app.connection

import com.lanlevio.basevpn.vpn.platform.state.ConnectionState
import kotlinx.coroutines.flow.StateFlow

/** The VPN process's current connection state. */
interface ConnectionStateManager {
    val state: StateFlow<ConnectionState>
}
