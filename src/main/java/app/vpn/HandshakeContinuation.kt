/*
 * Runs the events-stage IPC handshake on a connection's socket through the session handler's IPC
 * client, as a suspending callback.
 */
package app.vpn

import app.session.SessionHandler
import app.vpn.RpcErrorKind as HandshakeStage
import app.vpn.SocketPair as EventConnection

class HandshakeContinuation(
    private val handler: SessionHandler
) : suspend (EventConnection) -> Unit {

    override suspend fun invoke(connection: EventConnection) {
        handler.ipcClient.performHandshake(connection.socket, HandshakeStage.EventsHandshake)
    }
}
