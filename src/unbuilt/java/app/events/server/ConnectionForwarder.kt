package app.events.server

import android.net.LocalSocket
import app.connections.ConnectionLoop

internal class ConnectionForwarder(
    private val connector: ConnectionLoop,
    private val socket: LocalSocket,
    private val request: a4.t_2,
) {
    suspend fun run() {
        // Only the request's e field reaches the connection loop.
        connector.handle(socket, request.e)
    }
}
