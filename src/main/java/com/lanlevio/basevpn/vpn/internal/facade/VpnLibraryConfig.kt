package com.lanlevio.basevpn.vpn.internal.facade

import android.app.Service
import app.vpn.protocol.VpnLogger

/**
 * The host app's library settings for initWithConfig: its VPN service, what the main process runs
 * after init, and an optional logger.
 */
class VpnLibraryConfig(
    val serviceClass: Class<out Service>?,
    val mainProcessAction: () -> Unit,
    val logger: VpnLogger? = null,
)
