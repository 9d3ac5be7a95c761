package app.rpc.unixserver

import android.net.LocalServerSocket

class ServerStarter(
  private val server: UnixRpcServer,
  private val serverSocket: LocalServerSocket,
) {
  suspend fun run() {
    server.logger.info("UnixRpcServer: RPC server listening on ${server.sessionConfig.socketFile.absolutePath}")
    // A fast-close request ends the loop before the next accept. Cancellation during accept
    // cancels client jobs through onCancelled.
    LocalRpcAcceptor.acceptLoop(scope = server.scope, serverSocket = serverSocket, logger = server.logger, config = AcceptLoopConfig(
      tag = "UnixRpcServer",
      fastCloseRequested = server.acceptLoop::isFastCloseRequested,
      onCancelled = server::cancelClientJobs,
    )) { client -> server.connectClient(client, client) }
  }
}
