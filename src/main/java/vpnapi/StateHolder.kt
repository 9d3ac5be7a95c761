package vpnapi

import app.vpn.protocol.VpnCommandResult
import app.vpn.protocol.VpnConfig
import app.vpn.protocol.VpnState3
import kotlinx.coroutines.flow.StateFlow

/**
 * The state holder that an app gets from VpnStateHolderProvider: it connects and disconnects the
 * VPN service and tells where the VPN stands.
 */
interface StateHolder {
    /** Queues a connect with this config; the result says whether it was carried out or why not. */
    suspend fun connect(config: VpnConfig): VpnCommandResult

    /** Queues a disconnect; the result says whether it was carried out or why not. */
    suspend fun disconnect(): VpnCommandResult

    /** The VPN's state, starting from Disconnected with the cache's hint. */
    val stateFlow: StateFlow<VpnState3>
}
