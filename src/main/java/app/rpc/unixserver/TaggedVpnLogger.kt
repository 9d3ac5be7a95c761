package app.rpc.unixserver

import android.util.Log
import app.vpn.protocol.LogLevel
import app.vpn.protocol.VpnLogger

/** A VpnLogger that writes each entry to Android's log under one tag. */
class TaggedVpnLogger(private val tag: String) : VpnLogger {
    override fun log(level: LogLevel, tag: String, message: String, throwable: Throwable?) {
        val text = "[$tag] $message"
        when (level) {
            LogLevel.VERBOSE -> Log.v(this.tag, text, throwable)
            LogLevel.DEBUG -> Log.d(this.tag, text, throwable)
            LogLevel.INFO -> Log.i(this.tag, text, throwable)
            LogLevel.WARNING -> Log.w(this.tag, text, throwable)
            LogLevel.ERROR -> Log.e(this.tag, text, throwable)
        }
    }
}
