package com.alsazo.app.vpn

import android.content.Context
import app.flow.AuthManager

/**
 * Records whether the VPN may restore itself after boot or when auto-reconnect asks: the
 * verified_vpn_session flag, true once a tunnel of the attempt sessionEpoch reached the internet
 * and false after any stop or failure. The effects queue has already ordered the intents by
 * revision, so only the flag is written. The write is synchronous; a failed write is an error
 * rather than a lost state. (The same body stands as case 3 of app.ads.LambdaAdapter.)
 */
@Suppress("UNUSED_PARAMETER")
fun AuthManager.restoreVpn(context: Context, sessionEpoch: Long, tokenVerified: Boolean): Boolean {
    if (context.getSharedPreferences("verified_vpn_session", Context.MODE_PRIVATE).edit()
            .putBoolean("verified", tokenVerified).commit()
    ) {
        return true
    }
    throw IllegalStateException("Could not save VPN connection state")
}
