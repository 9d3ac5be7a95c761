/*
 * LocalRpcAcceptor turns a filesystem path into a listening socket and serves clients from it.
 * bindSocket binds a plain LocalSocket to the path, then wraps a duplicate of its descriptor in a
 * LocalServerSocket. acceptLoop takes that server socket and hands each accepted client to the
 * handler in turn. authenticatePeer is a standalone uid check; this file does not call it. The
 * loop ends when the scope stops or the config asks for a fast close.
 */
package app.rpc.unixserver

import android.net.LocalServerSocket
import android.net.LocalSocket
import android.net.LocalSocketAddress
import android.os.Process
import android.system.ErrnoException
import android.system.Os
import java.io.File
import java.io.FileDescriptor
import java.io.IOException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import logging.Logger

// Binds the RPC socket, checks client credentials and runs the accept loop.
object LocalRpcAcceptor : kotlin.coroutines.CoroutineContext.Key<AcceptLoopKey> {
  /** Owner-only check on the peer's uid. Returns true iff authorized; otherwise it
   * closes the socket. */
  fun authenticatePeer(client: LocalSocket, logger: Logger, tag: String): Boolean {
    // The 15 s timeout is set before the credentials are read, and it stays on the socket for
    // clients that pass the check.
    client.soTimeout = 15_000
    // If the credentials cannot be read, peer is null and the client is rejected, not failed with
    // an exception.
    val peer = runCatching { client.peerCredentials }.getOrNull()
    val myUid = Process.myUid()
    val authorized = when {
      peer == null -> {
        logger.warn("$tag: Rejecting client - failed to get peer credentials")
        false
      }
      peer.uid != myUid -> {
        logger.warn("$tag: Rejecting client with uid=${peer.uid} (expected $myUid)")
        false
      }
      else -> true
    }
    // Only rejected sockets are closed here; the caller keeps ownership of an authorized client.
    if (!authorized) runCatching { client.close() }
    return authorized
  }

  fun bindSocket(label: String, socketFile: File): LocalServerSocket {
    val socket = LocalSocket()
    try {
      socket.bind(
        LocalSocketAddress(
          socketFile.absolutePath,
          LocalSocketAddress.Namespace.FILESYSTEM,
        ),
      )
      // The LocalServerSocket is given a duplicate of the descriptor. That way, closing the
      // temporary LocalSocket at 74 leaves the listening descriptor open.
      val fd: FileDescriptor = socket.fileDescriptor ?: throw IOException("$label: missing file descriptor")
      val dupFd = try {
        Os.dup(fd)
      } catch (e: ErrnoException) {
        throw IOException("$label: duplicate fd failed", e)
      }
      val serverSocket = LocalServerSocket(dupFd)
      socket.close()
      return serverSocket
    } catch (e: ErrnoException) {
      // Errno failures from bind and IO failures both close the half-built socket before the
      // IOException is rethrown.
      runCatching { socket.close() }
      throw IOException("$label: bind failed", e)
    } catch (e: IOException) {
      runCatching { socket.close() }
      throw e
    }
  }

  suspend fun acceptLoop(
    scope: CoroutineScope,
    serverSocket: LocalServerSocket,
    logger: Logger,
    config: AcceptLoopConfig,
    handler: suspend (LocalSocket) -> Unit,
  ) {
    while (scope.isActive) {
      // This check runs only between accepts. While accept is blocked, the loop ends through the
      // IOException path below.
      if (config.fastCloseRequested()) break
      val client = try {
        serverSocket.accept()
      } catch (e: CancellationException) {
        config.onCancelled?.invoke()
        throw e
      } catch (e: IOException) {
        // An accept failure while still running is treated as transient: the loop waits 100 ms and
        // retries. Otherwise, such as after the socket is closed, the loop ends.
        if (scope.isActive && !config.fastCloseRequested()) {
          logger.warn("${config.tag}: Accept failed; backing off: $e")
          delay(100)
          continue
        }
        break
      }
      // The handler is awaited inline, so the next client is accepted only after it returns.
      handler.invoke(client)
    }
  }
}
