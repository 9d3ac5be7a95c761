/*
 * Sends RPC commands over the RPC socket and exposes the states pushed on a separate events
 * socket. The secondary constructor fills the untyped fields: the logger, the connector, the IPC
 * client, a retrying ServiceHelper, the RPC socket name and the events client. send numbers a
 * request, and sendRequest logs it and runs it through the helper's call with an RpcRequestSender.
 * performHandshake connects, performs the handshake, logs the outcome and runs a continuation on
 * the open socket. Every method casts these fields without null checks, so a bare no-argument
 * instance fails on first use unless they are set.
 */
package app.rpc2

import ipc.FrameChannel as IpcChannel
import ipc.RpcRequest
import ipc.RpcResponse
import ipc.StartRequest
import ipc.StopRequest
import logging.Logger as AppLogger
import app.statesync.ServiceHelper
import app.vpn.log.LogStages as LogTopics
import app.vpn.log.TraceContext as RequestTrace
import app.util.StructuredLog
import app.tunnel.util.NetworkUtils
import app.vpn.VpnIpcClient
import app.vpn.RpcErrorKind
import app.vpn.RpcRequestSender
import app.vpn.SocketOptions
import java.util.concurrent.CancellationException
import java.io.File
import java.util.concurrent.atomic.AtomicLong
import app.session.SessionHandler
import app.statesync.SyncAdapter
import app.vpn.ConnectionCollector
import app.vpn.EventsClient
import app.vpn.RetryBackoff
import app.vpn.RpcCommand
import app.vpn.VpnCommandDispatcher
import app.vpn.control2.VpnSessionController
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.callbackFlow
import retry.RetryPolicy

/**
 * The fields are shared between several roles; each method casts them to the type it needs.
 */
@Suppress("UNCHECKED_CAST")
class RpcClient() {

    /**
     * Cast to AppLogger by sendRequest and performHandshake.
     */
    var logger: Any? = null
    /**
     * Holds the connector; performHandshake casts it to ServiceHelper to open each connection.
     */
    var scope: Any? = null
    /**
     * Holds the VpnIpcClient that performs the handshake on each new socket.
     */
    var transport: Any? = null
    /**
     * Holds the EventsClient that eventsClient returns.
     */
    var metadata: Any? = null
    /**
     * Holds the retrying ServiceHelper whose call runs every request in sendRequest.
     */
    var nonce: Any? = null
    /**
     * RPC socket name, used as the connect endpoint and logged as "endpoint".
     */
    var transportName: Any? = null

    /**
     * Starts at zero, so the first request id is "rpc-1".
     */
    private val requestIds = AtomicLong()

    /**
     * The SDK's RPC client: one connection per request on the RPC socket (hello, request,
     * response), retried by the call helper, and the events client of the events socket.
     */
    constructor(
        filesDir: File,
        logger: AppLogger,
        ioDispatcher: CoroutineDispatcher,
        connector: ServiceHelper,
        rpcSocketName: String,
        eventsSocketName: String,
    ) : this() {
        this.logger = logger
        // The same connector also backs the session controller for the events socket.
        scope = connector
        val ipcClient = VpnIpcClient(ioDispatcher, logger)
        transport = ipcClient
        nonce = ServiceHelper(logger, 26, RetryPolicy(10_000L, 3, RetryBackoff()))
        transportName = rpcSocketName
        val eventsConnector = VpnSessionController(connector, logger, RetryBackoff(), 23)
        // Wraps a reference to this client's decodeEvent, which takes bytes and returns an event;
        // the session handler uses it as its byte decoder.
        val decoder = VpnCommandDispatcher(1, this, RpcClient::class.java, "decodeEvent", "decodeEvent([B)Lipc/RpcEvent;", 0, 0)
        val handler = SessionHandler(ipcClient, eventsConnector, eventsSocketName, SocketOptions(), decoder as (ByteArray) -> Any?)
        metadata = EventsClient(ioDispatcher, logger, SyncAdapter(RetryBackoff()), handler)
    }

    /** The events client of the events socket. */
    val eventsClient: EventsClient
        get() = metadata as EventsClient

    /** Sends one command and returns what it makes of the response. */
    suspend fun send(command: RpcCommand): Any? {
        // incrementAndGet makes ids unique per instance across threads, e.g. "rpc-1", "rpc-2".
        val request = command.createRequest("rpc-" + requestIds.incrementAndGet())
        return sendRequest(request) { response -> command.parseResponse(response) }
    }

    /** The states that the events socket pushes, while the scope lives; old ones drop first. */
    fun events(scope: CoroutineScope): Flow<ipc.VpnState2> =
        callbackFlow<ipc.VpnState2> { ConnectionCollector(eventsClient, scope)(this) }
            .buffer(16, BufferOverflow.DROP_OLDEST)

    /**
     * Here callback is the request and context parses its response. A success returns call's
     * result unchanged, which may be null; a failure is logged and rethrown, except cancellation,
     * which is rethrown silently.
     */
    suspend fun sendRequest(
        callback: RpcRequest,
        context: (RpcResponse) -> Any?,
    ): Any? {
        val appLogger = logger as AppLogger
        val trace = RequestTrace.start("ipc")
        val start = System.nanoTime()
        // Only start and stop requests add fields, and a start config is logged as a fingerprint,
        // not in full.
        val paramFields: Map<String, Any?> = when (val requestParams = callback.payload) {
            is StartRequest -> {
                val startParams = requestParams.params
                mapOf(
                    "clientEpoch" to startParams.clientEpoch,
                    "operationId" to startParams.operationId,
                    "config" to NetworkUtils.configFingerprint(startParams.config),
                )
            }
            is StopRequest -> {
                val stopParams = requestParams.params
                mapOf(
                    "clientEpoch" to stopParams.clientEpoch,
                    "operationId" to stopParams.operationId,
                )
            }
            else -> emptyMap()
        }
        // The parameter keys differ from these, so nothing is overwritten; a stop request logs
        // requestId, method, endpoint, clientEpoch and operationId.
        val fields: Map<String, Any?> = mapOf<String, Any?>(
            "requestId" to callback.id,
            "method" to callback.method.name,
            "endpoint" to (transportName as String),
        ) + paramFields
        StructuredLog.debug(appLogger, LogTopics.request, trace, "rpc request", fields)
        // runCatching also catches CancellationException, which is why it is rethrown before the
        // error log.
        val result = runCatching {
            val helper = nonce as ServiceHelper
            val sendData = RpcRequestSender(start, context, callback, trace, fields as LinkedHashMap<String, Any?>, this)
            helper.call(callback, sendData)
        }
        val error = result.exceptionOrNull()
        if (error == null) {
            return result.getOrNull()
        }
        if (error is CancellationException) {
            throw error
        }
        StructuredLog.error(
            appLogger,
            LogTopics.request,
            trace,
            "rpc request failed",
            error,
            fields + ("latencyMs" to elapsedMillis(start)),
        )
        throw error
    }

    companion object {

        suspend fun performHandshake(
            client: RpcClient,
            trace: RequestTrace,
            params: RpcRequest,
            continuation: suspend (IpcChannel) -> Any?,
        ): Any? {
            val ep = client.transportName as String
            // Every call opens its own connection, and the finally block closes it whether the
            // handshake, logging or continuation succeeds or fails.
            val sockets = (client.scope as ServiceHelper).connect(ep, SocketOptions())
            try {
                val socket = sockets.socket
                val start = System.nanoTime()
                val result = runCatching {
                    (client.transport as VpnIpcClient).performHandshake(socket, RpcErrorKind.Handshake)
                }
                val error = result.exceptionOrNull()
                val appLogger = client.logger as AppLogger
                if (error != null) {
                    // Cancellation skips the failure log so that a cancelled call is not reported
                    // as a handshake error.
                    if (error is CancellationException) {
                        throw error
                    }
                    StructuredLog.error(
                        appLogger,
                        LogTopics.handshake,
                        trace,
                        "rpc handshake failed",
                        error,
                        mapOf(
                            "requestId" to params.id,
                            "method" to params.method.name,
                            "endpoint" to ep,
                            "latencyMs" to elapsedMillis(start),
                        ),
                    )
                    throw error
                }
                StructuredLog.info(
                    appLogger,
                    LogTopics.handshake,
                    trace,
                    "rpc handshake completed",
                    mapOf(
                        "requestId" to params.id,
                        "method" to params.method.name,
                        "endpoint" to ep,
                        "latencyMs" to elapsedMillis(start),
                    ),
                )
                // The continuation runs inside the try, so the socket stays open until it returns.
                return continuation(socket)
            } finally {
                sockets.close()
            }
        }

        fun elapsedMillis(t0: Long): Long {
            // Integer division truncates, e.g. 2_700_000 ns gives 2 ms, before the value goes to
            // R3.a_2.t with 0L.
            return R3.a_2.t((System.nanoTime() - t0) / 1_000_000L, 0L)
        }

    }
}
