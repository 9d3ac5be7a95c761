/*
 * Passes the given socket channel to the RPC session's drain, with a lambda that serves a socket
 * through a new ClientConnectionHandler.
 */
package app.events.server

import android.net.LocalSocket
import kotlinx.coroutines.channels.Channel

internal class ServerStartHandler(
    private val server: UnixEventsServer,
    private val checker: Channel<LocalSocket>,
) {
    suspend fun run() {
        server.rpc.drain(checker) { socket ->
            ClientConnectionHandler(server).run(socket)
        }
    }
}
