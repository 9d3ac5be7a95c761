/*
 * Hands a socket to the server's connection loop to serve, with no frame session attached.
 */
package app.events.server

import android.net.LocalSocket

internal class ClientConnectionHandler(
    private val server: UnixEventsServer,
) {
    suspend fun run(socket: LocalSocket) {
        server.connectionLoop.serve(socket, null)
    }
}
