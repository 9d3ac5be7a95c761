package app.vpn.channel

import android.util.Log
import logging.Logger

/** The VPN process's logger when the host app gives none: logcat under [tag]. */
class DefaultVpnServiceName(private val tag: String) : Logger {
    override fun debug(message: String) {
        Log.d(tag, message)
    }

    override fun info(message: String) {
        Log.i(tag, message)
    }

    override fun warn(message: String) {
        Log.w(tag, message)
    }

    override fun error(message: String) {
        Log.e(tag, message)
    }
}
