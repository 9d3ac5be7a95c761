package alwayson

import android.content.Context
import android.provider.Settings

/**
 * True when Android's always-on VPN setting names this app, so the system itself restarts the VPN
 * service (and does so without an intent after boot or a crash).
 */
fun isAlwaysOnVpn(context: Context): Boolean =
    runCatching {
        Settings.Secure.getString(context.contentResolver, "always_on_vpn_app") == context.packageName
    }.getOrDefault(false)
