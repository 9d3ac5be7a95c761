package app.transport

import app.vpn.protocol.LogLevel
import app.vpn.protocol.VpnLogger
import logging.Logger

/** The IPC client's logger over the state holder's VpnLogger: each line under the IPC tag. */
class TransportCodec(private val logger: VpnLogger) : Logger {
    override fun debug(message: String) = logger.log(LogLevel.DEBUG, TAG, message, null)
    override fun info(message: String) = logger.log(LogLevel.INFO, TAG, message, null)
    override fun warn(message: String) = logger.log(LogLevel.WARNING, TAG, message, null)
    override fun error(message: String) = logger.log(LogLevel.ERROR, TAG, message, null)

    private companion object {
        const val TAG = "VpnIpcClient"
    }
}
