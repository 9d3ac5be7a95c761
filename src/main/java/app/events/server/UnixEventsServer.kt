package app.events.server

import android.net.LocalServerSocket
import android.net.LocalSocket
import app.alwayson.MappingFunction
import app.collections.FunctionDispatcher
import app.ipc.RuntimeCleanupTask
import app.vpn.ReflectiveFunction
import app.vpn.control2.VpnSessionController
import ipc.IpcCodec
import ipc.RpcEvent
import ipc.RpcEventType
import ipc.StatePayload
import ipc.VpnState2
import kotlinx.coroutines.launch
import naming.ContextKt
import app.sessions.EventsSessionManager as ConnectionLoop
import logging.Logger
import app.rpc.RpcSession
import app.rpc.unixserver.VpnEngine as RpcEngine
import app.rpc.unixserver.StopSnapshot as ServerHandle
import app.rpc.unixserver.AcceptLoop as ServerLifecycle
import app.statesync.ServiceHelper as SessionRegistry
import app.vpn.control2.VpnSessionController as StateStore
import app.events.server.EventsClientLifecycleDependencies as ConnectionContext
import app.events.server.ServerShutdownStatus as ShutdownReport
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
class UnixEventsServer(
    socketDir: File,
    private val engine: RpcEngine,
    @JvmField internal val scope: CoroutineScope,
    @JvmField internal val logger: Logger,
    socketName: String,
) : Closeable {
    /**
     * Read through a lambda in ServerCloser's stop call; volatile so a write from another thread
     * is seen.
     */
    @Volatile
    @JvmField
    internal var runningJob: Job? = null

    private val secondary: CoroutineDispatcher = Dispatchers.IO
    private val socketFile = File(socketDir, socketName)

    internal val socketHolder = SocketConfig(socketFile, logger)
    private val handshaker = HandshakeClient(logger, secondary)
    /**
     * The accept loop's third argument gives the stop timeout's log message (MappingFunction kind 7).
     */
    internal val requestQueue = ServerLifecycle(logger, "UnixEventsServer", MappingFunction(7))
    private val clientIds: AtomicInteger
    @JvmField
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
            ReflectiveFunction(2, handshaker, HandshakeClient::class.java, "performHandshake", "performHandshake(Lipc/FrameChannel;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0, 1),
        )
        connectionLoop = ConnectionLoop(context, this)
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
        val serverSocket = handle.server
        val listenJob = handle.extra as Job?
        val stopRequested = handle.fastCloseTriggered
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
        val file = socketHolder.socketFile
        val sink = socketHolder.logger
        // A failed delete is logged, not thrown.
        if (file.exists() && !file.delete()) {
            sink.error("UnixEventsServer: Failed to delete socket on shutdown")
        }
        // The file is checked again after deletion, so this reports whether it survived.
        return ShutdownReport(
            stopRequested,
            acceptJob != null && !acceptJob.isCompleted,
            listenJob != null && !listenJob.isCompleted,
            closedConnections,
            socketFile.exists(),
        )
    }

    /** The counter of client ids, which a start resets. */
    @JvmField
    internal val activeCount: AtomicInteger = clientIds

    /** The state frames waiting for the broadcast, at most 32. */
    @JvmField
    internal val events = Channel<ByteArray>(32)

    /** Broadcasts the queued frames; started with the first accept loop. */
    @Volatile
    @JvmField
    internal var broadcastJob: Job? = null

    @JvmField
    internal val dispatcher: CoroutineDispatcher = secondary

    /**
     * Binds the events socket and runs the accept loop with the broadcast of the published states,
     * and the loop that serves the accepted clients, in the server's scope.
     */
    fun start() {
        requestQueue.startAcceptLoop(
            ClearPendingJob(this, 0),
            RuntimeCleanupTask(0, socketHolder, SocketConfig::class.java, "deletePreviousSocket", "deletePreviousSocket()V", 0, 5),
            RuntimeCleanupTask(0, socketHolder, SocketConfig::class.java, "bindSocket", "bindSocket()Landroid/net/LocalServerSocket;", 0, 6),
            FunctionDispatcher(8, this),
        )
        if (runningJob == null) {
            runningJob = scope.launch(ContextKt.withName(scope, "events-server/serve")) {
                ServerStartHandler(this@UnixEventsServer, frameChannel).run()
            }
        }
    }

    /**
     * Queues a state for every client. A full queue is an overflow: CONNECTED and DISCONNECTED are
     * retried up to four times, the others once; each outcome goes to the state store.
     */
    fun publishState(state: VpnState2) {
        val store = rpc.state
        if (runningJob?.isActive != true) {
            store.handleEvent(BroadcasterInactive(state))
            return
        }
        val frame = encodeState(state)
        val result = events.trySend(frame)
        when {
            result.isSuccess -> store.handleEvent(Queued(state))
            result.isClosed -> store.handleEvent(ChannelClosed(state))
            else -> {
                store.handleEvent(Overflow(state))
                val sender = rpc.fourth as RpcSession
                sender.scope.launch(sender.dispatcher) {
                    if (VpnSessionController.isCriticalState(state)) {
                        RetryHandshakeLoop(rpc, events, frame, state).run()
                    } else {
                        RetryDropLogger(rpc, events, frame, state).run()
                    }
                }
            }
        }
    }

    /** The heartbeat: the current state again, which clients take as a sign of life. */
    fun publishHeartbeat(state: VpnState2) = publishState(state)

    /**
     * Stops the server: the accept loop, the client sessions and the socket file. ServerCloser keeps
     * its own 2 s limit, so the caller's timeout is not used.
     */
    suspend fun stop(timeoutMs: Long) {
        ServerCloser(this).run()
    }

    companion object {
        /** A state event as it goes over the wire. */
        fun encodeState(state: VpnState2): ByteArray =
            IpcCodec.json.encodeToString(RpcEvent.Companion.serializer(), RpcEvent(RpcEventType.STATE, StatePayload(state)))
                .toByteArray(Charsets.UTF_8)
    }

    override fun close() {
        // Blocks the calling thread until shutdown finishes or fails.
        runBlocking {
            ServerCloser(this@UnixEventsServer).run()
        }
    }
}
