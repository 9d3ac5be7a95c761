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

/** The state that the service publishes for a controller phase. */
fun VpnState.toConnectionState(): ConnectionState = when (this) {
    VpnState.CONNECTED -> ConnectionState.CONNECTED
    VpnState.CONNECTING -> ConnectionState.CONNECTING
    VpnState.DISCONNECTING -> ConnectionState.DISCONNECTING
    VpnState.DISCONNECTED -> ConnectionState.DISCONNECTED
    // The newest app's own phases; the controller never enters them.
    VpnState.PROTECTED -> ConnectionState.CONNECTED
    VpnState.ERROR -> ConnectionState.DISCONNECTED
}
