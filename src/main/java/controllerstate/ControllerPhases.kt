package controllerstate

import com.alsazo.app.data.model.VpnState
import com.lanlevio.basevpn.vpn.platform.state.ConnectionState

/** The controller's phase for a state that the protocol reports. */
fun ConnectionState.toControllerPhase(): VpnState = when (this) {
    ConnectionState.CONNECTED -> VpnState.CONNECTED
    ConnectionState.CONNECTING -> VpnState.CONNECTING
    ConnectionState.DISCONNECTING -> VpnState.DISCONNECTING
    ConnectionState.DISCONNECTED -> VpnState.DISCONNECTED
}

