package com.lanlevio.basevpn.vpn.internal.utils

/** What the notification's stop action calls: the service stops the VPN. */
interface StopVpnCommand {
    fun stop()
}
