/*
 * ServerCloser.shutdown tears down in a fixed order: it closes the listening socket first, which
 * ends a blocked accept, then joins the accept job. The returned status reports what is left:
 * client deadlines, whether fast close fired, whether the accept job is still active, and whether
 * the socket file still exists.
 */
package app.rpc.unixserver

import kotlinx.coroutines.cancelAndJoin

// Closes the server socket, stops the accept job, cancels the client jobs and
// removes the socket file.
class ServerCloser(private val server: ShutdownCoordinatorDependencies) {
  suspend fun shutdown(snapshot: StopSnapshot, fastClose: Boolean): ShutdownStatus {
    runCatching { snapshot.server?.close() }
      .exceptionOrNull()?.let {
        server.logger.warn("UnixRpcServer: Error closing RPC server socket: $it")
      }
    val fastCloseTriggered = snapshot.fastCloseTriggered
    val acceptJob = snapshot.acceptJob
    // This waits until the accept loop has finished before the clients are stopped.
    acceptJob?.cancelAndJoin()
    val openDeadlines = server.sessionManager.stopClients(fastClose)
    val socketFile = server.socketIoSupport.socketFile
    // A missing file is not an error; only a failed delete is logged.
    if (socketFile.exists() && !socketFile.delete()) {
      server.socketIoSupport.logger.warn("UnixRpcServer: Failed to delete socket on shutdown")
    }
    val acceptJobActive = acceptJob != null && acceptJob.isActive
    return ShutdownStatus(
      openDeadlines,
      fastCloseTriggered,
      acceptJobActive,
      server.socketIoSupport.socketFile.exists(),
    )
  }
}
