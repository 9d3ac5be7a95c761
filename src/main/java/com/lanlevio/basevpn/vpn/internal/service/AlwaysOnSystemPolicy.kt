package com.lanlevio.basevpn.vpn.internal.service

import android.net.VpnService
import android.os.Build

/**
 * Where the service reads the system's always-on and lockdown settings. A set override replaces
 * the platform query.
 */
class AlwaysOnSystemPolicy {
    @Volatile
    var alwaysOnOverride: ((VpnService) -> Boolean?)? = null

    @Volatile
    var lockdownOverride: ((VpnService) -> Boolean?)? = null

    fun sdkInt(): Int = Build.VERSION.SDK_INT
}
