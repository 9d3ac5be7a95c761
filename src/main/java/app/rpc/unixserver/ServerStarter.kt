package app.rpc.unixserver

import android.net.LocalServerSocket
import android.net.LocalSocket
import app.ipc.RuntimeCleanupTask
import app.collections.FunctionDispatcher
import kotlinx.coroutines.CoroutineScope

class ServerStarter(
  private val server: UnixRpcServer,
  private val serverSocket: LocalServerSocket,
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) = run()

  suspend fun run() {
    server.logger.info("UnixRpcServer: RPC server listening on ${server.socketConfig.socketFile.absolutePath}")
    // A fast-close request ends the loop before the next accept. Cancellation during accept
    // cancels client jobs through onCancelled.
    LocalRpcAcceptor.acceptLoop(scope = server.scope, serverSocket = serverSocket, logger = server.logger, config = AcceptLoopConfig(
      "UnixRpcServer",
      RuntimeCleanupTask(0, server.acceptLoop, AcceptLoop::class.java, "isFastCloseRequested", "isFastCloseRequested()Z", 0, 1),
      AcceptCancelHandler(server, 1),
    )) { client -> (ClientSessionCoroutine(server, null) as suspend (LocalSocket) -> Unit)(client) }
  }
}

/**
 * Clears a stale socket file, binds the RPC socket in the server's directory and runs the accept
 * loop on it in the server's scope; a call while the loop runs does nothing.
 */
fun UnixRpcServer.start() {
  acceptLoop.startAcceptLoop(
    AcceptCancelHandler(this, 0),
    RuntimeCleanupTask(0, socketConfig, SocketLocation::class.java, "deletePreviousSocket", "deletePreviousSocket()V", 0, 2),
    RuntimeCleanupTask(0, socketConfig, SocketLocation::class.java, "bindSocket", "bindSocket()Landroid/net/LocalServerSocket;", 0, 3),
    FunctionDispatcher(7, this),
  )
}
