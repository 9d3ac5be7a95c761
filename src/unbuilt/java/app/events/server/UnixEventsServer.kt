package app.events.server

import android.net.LocalSocket
import android.os.SystemClock
import app.connections.ConnectionLoop
import app.logging.Logger
import app.rpc.RpcSession
import app.rpc.unixserver.RpcEngine
import app.rpc.unixserver.ServerHandle
import app.rpc.unixserver.ServerLifecycle
import app.sessions.SessionRegistry
import app.state.StateStore
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.runBlocking
import java.io.Closeable
import java.io.File
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger

/**
 * Wires together the listen/connection/response sequence for the events server.
 */
internal class UnixEventsServer(
    socketDir: File,
    engine: RpcEngine,
    internal val scope: CoroutineScope,
    internal val logger: Logger,
    socketName: String,
) : Closeable {
    /**
     * Read through a lambda in ServerCloser's stop call; volatile so a write from another thread
     * is seen.
     */
    @Volatile
    internal var runningJob: Job? = null

    private val secondary: CoroutineDispatcher = Dispatchers.IO
    private val socketFile = File(socketDir, socketName)

    internal val socketHolder = SocketConfig(socketFile, logger)
    private val handshaker = HandshakeClient(logger, secondary)
    /**
     * elapsedRealtime is monotonic, so wall-clock changes do not skew lifecycle timing.
     */
    internal val requestQueue = ServerLifecycle(logger, "UnixEventsServer") {
        SystemClock.elapsedRealtime()
    }
    private val clientIds: AtomicInteger
    internal val connectionLoop: ConnectionLoop
    internal val rpc: RpcSession

    init {
        val registry = SessionRegistry(16)
        val stateStore = StateStore(logger)
        val eventSender = RpcSession()
        eventSender.scope = scope
        eventSender.dispatcher = secondary
        eventSender.state = stateStore
        eventSender.registry = logger
        val connections = ConcurrentHashMap<Int, Any>()
        clientIds = AtomicInteger(0)
        val context = ConnectionContext(
            scope,
            logger,
            secondary,
            engine,
            registry,
            connections,
            clientIds,
            handshaker::performHandshake,
        )
        connectionLoop = ConnectionLoop(context)
        rpc = RpcSession(logger, registry, stateStore, eventSender)
    }

    /**
     * Volatile because stopServer swaps in a new channel that other coroutines must see.
     */
    @Volatile
    internal var frameChannel: Channel<LocalSocket> = Channel(32)

    /**
     * Closes the listening socket, stops both loops, replaces the pending-socket channel,
     * closes the client connections and removes the socket file.
     */
    internal suspend fun stopServer(handle: ServerHandle, closing: Boolean): ShutdownReport {
        val acceptJob = handle.acceptJob
        val serverSocket = handle.serverSocket
        val listenJob = handle.listenJob
        val stopRequested = handle.stopRequested
        // A close error is only logged, so the jobs below are still cancelled.
        runCatching { serverSocket?.close() }.exceptionOrNull()?.let { error ->
            logger.error("UnixEventsServer: Error closing events server socket: $error")
        }
        acceptJob?.cancelAndJoin()
        // Both jobs are joined before the channel is replaced, so no accept callback sends into
        // the closed one.
        listenJob?.cancelAndJoin()
        frameChannel.close()
        // A closed channel rejects every send; the fresh one lets the server start again.
        frameChannel = Channel(32)
        val closedConnections = connectionLoop.closeAll(closing)
        val file = socketHolder.file
        val sink = socketHolder.logger
        // A failed delete is logged, not thrown.
        if (file.exists() && !file.delete()) {
            sink.error("UnixEventsServer: Failed to delete socket on shutdown")
        }
        // The file is checked again after deletion, so this reports whether it survived.
        return ShutdownReport(
            stopRequested,
            acceptJob != null && acceptJob.isCompleted,
            listenJob != null && listenJob.isCompleted,
            closedConnections,
            socketFile.exists(),
        )
    }

    override fun close() {
        // Blocks the calling thread until shutdown finishes or fails.
        runBlocking {
            ServerCloser(this@UnixEventsServer).run()
        }
    }
}
