package vpnapi

import app.vpn.protocol.VpnProtocolDescriptor
import java.util.Locale

/**
 * The VPN protocols that the SDK knows: each names its VpnService subclass and its two sockets,
 * and its descriptor adds the state cache's namespace, the service class name lower-cased with
 * every character other than a-z and 0-9 made '_'.
 */
enum class LifecycleDelegate(val serviceClassName: String, val rpcSocketName: String, val eventsSocketName: String) {
    OPENVPN("com.lanlevio.openvpn.service.OpenVPNService", "openvpn_vpn_rpc.sock", "openvpn_vpn_events.sock");

    fun descriptor(): VpnProtocolDescriptor {
        val namespace = serviceClassName.lowercase(Locale.US).map { if (it in 'a'..'z' || it in '0'..'9') it else '_' }.joinToString("")
        return VpnProtocolDescriptor(serviceClassName, rpcSocketName, eventsSocketName, namespace)
    }
}
