/*
 * Logs the socket path, then runs the shared accept loop on the server's listening socket in the
 * server's scope, sending each accepted client into frameChannel for the serve loop to drain.
 */
package app.events.server

import android.net.LocalServerSocket
import kotlinx.coroutines.CoroutineScope
import app.ipc.RuntimeCleanupTask
import app.rpc.unixserver.AcceptLoop
import app.rpc.unixserver.AcceptLoopConfig as AcceptLoopOptions
import app.rpc.unixserver.LocalRpcAcceptor as UnixAcceptor

class ServerListenLoop(
    private val server: UnixEventsServer,
    private val socket: LocalServerSocket,
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope argument is ignored; the accept loop runs in server.scope instead.
     */
    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        server.logger.info("UnixEventsServer: Events server listening on ${server.socketHolder.socketFile.absolutePath}")
        // Each send into frameChannel suspends while its 32 slots are full, until the serve loop
        // takes one; the config carries a reference to requestQueue's isFastCloseRequested.
        UnixAcceptor.acceptLoop(
            scope = server.scope,
            serverSocket = socket,
            logger = server.logger,
            config = AcceptLoopOptions("UnixEventsServer", RuntimeCleanupTask(0, server.requestQueue, AcceptLoop::class.java, "isFastCloseRequested", "isFastCloseRequested()Z", 0, 4), null),
            handler = { client -> server.frameChannel.send(client) },
        )
    }
}
