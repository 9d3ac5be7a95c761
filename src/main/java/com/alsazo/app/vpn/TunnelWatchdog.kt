package com.alsazo.app.vpn

/**
 * Acts when the tunnel's credential can no longer be renewed: the internet is protected (the
 * tunnel keeps holding traffic, or is stopped when it cannot) until the user restores it or
 * signs in again.
 */
class TunnelWatchdog {
    suspend fun watch(manager: VpnManager) {
        manager.protectInternet()
    }
}
