package callbacks

import app.util.FileUtil
import app.vpn.protocol.VpnState3
import vpn.state.ServiceStatePolicy
import vpn.state.UnavailableTransitionRequest

/** How a confirmed state-sync failure moves the state: to ServiceUnavailable, from an active state only. */
class SyncCallback(private val kind: Int) : (VpnState3, UnavailableTransitionRequest) -> VpnState3? {
    override fun invoke(current: VpnState3, request: UnavailableTransitionRequest): VpnState3? =
        FileUtil.resolveUnavailable(current, request.reason, request.nowMs, ServiceStatePolicy.ACTIVE_ONLY)
}
