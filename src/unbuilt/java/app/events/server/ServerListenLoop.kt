package app.events.server

import android.net.LocalServerSocket
import app.rpc.unixserver.AcceptLoopOptions
import app.rpc.unixserver.UnixAcceptor

internal class ServerListenLoop(
    private val server: UnixEventsServer,
    private val socket: LocalServerSocket,
) {
    suspend fun run() {
        server.logger.info("UnixEventsServer: Events server listening on ${server.socketHolder.file.absolutePath}")
        // Accepted clients are queued on frameChannel rather than served here; send suspends while
        // its 32 slots are full.
        UnixAcceptor.acceptLoop(
            scope = server.scope,
            socket = socket,
            logger = server.logger,
            options = AcceptLoopOptions("UnixEventsServer", server.requestQueue::isFastCloseRequested, null),
            onConnection = { client -> server.frameChannel.send(client) },
        )
    }
}
