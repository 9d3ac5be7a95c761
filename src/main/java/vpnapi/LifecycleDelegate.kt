package vpnapi

import app.vpn.protocol.VpnProtocolDescriptor
import com.lanlevio.openvpn.OpenVpnIpcConfig

/**
 * The VPN protocols that the SDK knows: each names its VpnService subclass and its two sockets;
 * its descriptor is the protocol's own, with the state cache's namespace.
 */
enum class LifecycleDelegate(val serviceClassName: String, val rpcSocketName: String, val eventsSocketName: String) {
    OPENVPN("com.lanlevio.openvpn.service.OpenVPNService", "openvpn_vpn_rpc.sock", "openvpn_vpn_events.sock");

    fun descriptor(): VpnProtocolDescriptor = when (this) {
        OPENVPN -> OpenVpnIpcConfig.config
    }
}
