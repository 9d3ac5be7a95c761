package app.mapping

import com.alsazo.app.data.model.VpnState
import com.lanlevio.basevpn.vpn.platform.state.ConnectionState

object StateMapper {
    /** The state that the service publishes for a controller phase. */
    fun toConnectionState(state: VpnState): ConnectionState = when (state) {
        VpnState.CONNECTED -> ConnectionState.CONNECTED
        VpnState.CONNECTING -> ConnectionState.CONNECTING
        VpnState.DISCONNECTING -> ConnectionState.DISCONNECTING
        VpnState.DISCONNECTED -> ConnectionState.DISCONNECTED
        // The newest app's own phases; the controller never enters them.
        VpnState.PROTECTED -> ConnectionState.CONNECTED
        VpnState.ERROR -> ConnectionState.DISCONNECTED
    }
}
