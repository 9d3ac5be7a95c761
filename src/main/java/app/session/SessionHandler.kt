package app.session

import app.vpn.HandshakeContinuation
import app.vpn.ServiceInvokeContinuation
import app.vpn.SocketOptions
import app.vpn.SocketPair
import app.vpn.VpnIpcClient
import app.vpn.VpnServiceContinuation
import app.vpn.control2.VpnSessionController
import ipc.RpcEvent

/**
 * How the events client reaches the events socket: the socket's name and options, the connector
 * that retries the connect, the hello, and the decoder of event frames.
 */
class SessionHandler(
    @JvmField val ipcClient: VpnIpcClient,
    @JvmField val connector: VpnSessionController,
    @JvmField val name: String,
    @JvmField val params: SocketOptions,
    private val decoder: (ByteArray) -> Any?,
) {
    /** Connects with retries: connector.connectWithRetry(name, params). */
    @JvmField
    val connectBlock: suspend (Any?, Any?) -> Any? = VpnServiceContinuation(this, 0)

    /** The hello on a new connection. */
    @JvmField
    val handshaker: suspend (SocketPair) -> Unit = HandshakeContinuation(this)

    val endpoint: String
        get() = name

    suspend fun connect(): SocketPair = ServiceInvokeContinuation(this)() as SocketPair

    fun decode(body: ByteArray): RpcEvent = decoder(body) as RpcEvent
}
