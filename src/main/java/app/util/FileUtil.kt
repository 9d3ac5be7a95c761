package app.util

import app.vpn.protocol.Connected
import app.vpn.protocol.Connecting
import app.vpn.protocol.Disconnected
import app.vpn.protocol.DisconnectedWithReason
import app.vpn.protocol.Disconnecting
import app.vpn.protocol.FailureReason
import app.vpn.protocol.KnownVpnStatus
import app.vpn.protocol.ServiceUnavailable
import app.vpn.protocol.VpnState3
import vpn.state.ServiceStatePolicy

/** The state holder's move to ServiceUnavailable, under the name that its callers use. */
object FileUtil {
    /**
     * The ServiceUnavailable state that replaces the current one, or null when none does: a state
     * that is already unavailable stays, and with ACTIVE_ONLY only Connecting, Connected and
     * Disconnecting are left. The last stable state goes with it as a hint.
     */
    @JvmStatic
    fun resolveUnavailable(current: VpnState3, reason: FailureReason, now: Long, policy: ServiceStatePolicy): ServiceUnavailable? {
        if (current is ServiceUnavailable) {
            return null
        }
        val active = current is Connecting || current is Connected || current is Disconnecting
        if (policy == ServiceStatePolicy.ACTIVE_ONLY && !active) {
            return null
        }
        val known = when (current) {
            is Connected -> KnownVpnStatus.WAS_CONNECTED
            is DisconnectedWithReason -> KnownVpnStatus.WAS_DISCONNECTED
            is Disconnected -> current.lastKnownStatus
            else -> null
        }
        return ServiceUnavailable(now, known, reason)
    }
}
