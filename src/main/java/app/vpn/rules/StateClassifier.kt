/*
 * The admission rules use these two numbers to compare VpnState3 values. The group is delegated to
 * NetworkUtils. The rank is read straight from the state.
 */
package app.vpn.rules

import app.tunnel.util.NetworkUtils
import app.vpn.protocol.Connected
import app.vpn.protocol.Connecting
import app.vpn.protocol.Disconnected
import app.vpn.protocol.DisconnectedWithReason
import app.vpn.protocol.Disconnecting
import app.vpn.protocol.ServiceUnavailable
import app.vpn.protocol.VpnState3

/** What the admission rules compare: a state's version (its group) and its timestamp (its rank). */
object StateClassifier {
    @JvmStatic
    fun groupOf(state: VpnState3): Long = NetworkUtils.stateValue(state)

    /**
     * Every known state ranks by its own timestamp; a Connected made at 1500 ranks 1500. VpnState3
     * is a plain interface, so any other implementation falls through to the else branch and
     * throws NoWhenBranchMatchedException.
     */
    @JvmStatic
    fun rankOf(state: VpnState3): Long = when (state) {
        is Disconnected -> state.timestamp
        is ServiceUnavailable -> state.timestamp
        is DisconnectedWithReason -> state.timestamp
        is Connecting -> state.timestamp
        is Connected -> state.timestamp
        is Disconnecting -> state.timestamp
        else -> throw NoWhenBranchMatchedException()
    }
}
