package app.rpc.unixserver

import android.net.LocalSocket
import kotlinx.coroutines.CoroutineScope
import server.LocalSocketServer

internal class SocketRelayAction(
    private val bridge: LocalSocketServer,
    private val socket: LocalSocket
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        bridge.putClientEntry(socket)
    }
}
