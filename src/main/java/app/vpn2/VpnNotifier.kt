package app.vpn2

import com.alsazo.app.data.model.VpnState

/** The VPN service's foreground notification. */
interface VpnNotifier {
    fun startForegroundNotification()

    fun updateNotification(state: VpnState)

    fun stopNotification()
}
