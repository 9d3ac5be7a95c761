package app.events.server

import android.net.LocalSocket
import app.connections.ConnectionLoop
import app.rpc.unixserver.AcceptContext

internal class ResponseWriter(
    private val connector: ConnectionLoop,
    private val socket: LocalSocket,
    private val request: AcceptContext,
) {
    suspend fun run() {
        // Uses the session handler carried by the accept context.
        connector.serve(socket, request.sessionHandler)
    }
}
