package app.logging

import app.vpn.protocol.LogLevel
import app.vpn.protocol.VpnLogger
import logging.Logger

/** The VPN process's logger over the host app's [VpnLogger], under the tag "VPNService". */
class LoggerAdapter(private val delegate: VpnLogger) : Logger {
    override fun debug(message: String) = delegate.log(LogLevel.DEBUG, "VPNService", message, null)

    override fun info(message: String) = delegate.log(LogLevel.INFO, "VPNService", message, null)

    override fun warn(message: String) = delegate.log(LogLevel.WARNING, "VPNService", message, null)

    override fun error(message: String) = delegate.log(LogLevel.ERROR, "VPNService", message, null)
}
