package app.vpn

import app.model.ConnectSettings
import app.profile.ConnectTarget
import app.util.toConnectOptions
import com.lanlevio.basevpn.vpn.internal.service.BaseVpnService

/**
 * Kind 1 of VpnServiceContinuation, the VPN service host's connect, moved here unchanged so that
 * the client's kinds compile on their own; it waits with BaseVpnService. Not built.
 */
class VpnServiceContinuationOtherKinds(private val receiver: Any, private val kind: Int) {
    suspend fun invoke(first: Any?, second: Any?): Any? {
        return when (kind) {
            1 -> {
                (receiver as BaseVpnService).connectUseCase.connect(
                    first as ConnectTarget,
                    (second as ConnectSettings).toConnectOptions()
                )
                Unit
            }
            else -> throw IllegalStateException()
        }
    }
}
