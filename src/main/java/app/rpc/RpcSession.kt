/*
 * Serves a framed local-socket RPC protocol and also carries VPN state logic, all on one class
 * whose four untyped slots mean different things depending on the role an instance plays. For an
 * RPC client, readLoop runs the handshake and reads frames, and dispatchRequest decodes each frame
 * as JSON. handleRequest then routes it to the start, stop or state handler through
 * executeRequest, and the encoded response is written back before the next read. broadcastEvents
 * fans event frames out to every registered client's outbox. The state methods guard epoch order,
 * update a state flow under a lock, classify IPC failures and escalate confirmed state-sync
 * failures, and each one casts its slots to the types it needs.
 */
@file:Suppress("UNCHECKED_CAST")

package app.rpc

import android.net.LocalSocket
import app.vpn.control2.VpnSessionController as StateStore
import app.rpc.unixserver.StartHandler
import app.rpc.unixserver.StateHandler
import app.rpc.unixserver.StopHandler
import config.ConfigText
import ipc.FrameChannel
import ipc.InvalidState
import ipc.NoPayload
import ipc.RpcError
import ipc.RpcRequest
import ipc.RpcResponse
import ipc.RpcResultOk
import ipc.RpcResultState
import ipc.StartRequest
import ipc.StopRequest
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.withContext
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.JsonPrimitive
import logging.Logger
import util.IpcHelpers
import java.io.EOFException
import java.io.IOException
import java.nio.charset.StandardCharsets
import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext
import app.statesync.ServiceHelper as ClientRegistry
import app.rpc.unixserver.FrameSession as ClientOutbox
import app.rpc.unixserver.ReceiveCoroutine as ReadFrameTask
import app.rpc.unixserver.SendBytesCoroutine as WriteFrameTask
import ipc.HelloReplyContinuation as HandshakeTask
import app.rpc.unixserver.RpcRequest as DecodedRequest
import app.rpc.unixserver.ProtocolError as RejectedRequest
import ipc.InternalError as InternalFailure
import ipc.IpcCodec as RpcJson
import ipc.IpcError as RpcFailure
import ipc.ProtocolViolation as InvalidParams
import logging.Logger as SessionLogger
import app.command.FlushJob
import app.command.NamedCommandJob
import app.statecache.StateCache as StateNotifier
import app.suspend.HealthResolver as FailureTracker
import app.suspend.SignalChannel as FailureChannel
import app.suspend.SignalSource as FailureSource
import app.vpn.protocol.Connected as VpnConnected
import app.vpn.protocol.Connecting as VpnConnecting
import app.vpn.protocol.DisconnectedWithReason as VpnFailed
import app.vpn.protocol.Disconnecting as VpnReconnecting
import app.vpn.protocol.FailureReason
import app.vpn.protocol.IpcCommandRejection as IpcErrorDetails
import app.vpn.protocol.IpcRejectionKind as IpcErrorKind
import app.vpn.protocol.LogLevel
import app.vpn.protocol.Rejected as IpcFailure
import app.vpn.protocol.RejectionReason as VpnErrorCode
import app.vpn.protocol.VpnCommandAccepted
import app.vpn.protocol.VpnLogger
import app.vpn.protocol.VpnState3 as VpnState
import coroutine.context.ContextFolder as SyncCallback
import dispatch.StateEvents
import vpn.state.KeyCounter as EpochMetrics
import vpn.state.ProfileConfig as SyncSettings
import vpn.state.Transition as StateTransition
import vpn.state.UnavailableTransitionRequest as StateSyncFailure
import java.util.concurrent.atomic.AtomicLong

class RpcSession {
    /**
     * The slots are read back through unchecked casts, so a slot left null or holding another type
     * only fails when a method that casts it runs.
     */
    @JvmField
    var first: Any? = null

    @JvmField
    var second: Any? = null

    @JvmField
    var third: Any? = null

    @JvmField
    var fourth: Any? = null

    /**
     * Fills only the first slot; the other three stay null.
     */
    constructor(first: Any?) {
        this.first = first
    }

    constructor(first: Any?, second: Any?, third: Any?, fourth: Any?) {
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
    }

    /**
     * Leaves every slot null, so they must be assigned before any method that casts them is
     * called.
     */
    constructor()

    /** The events server's broadcaster: its scope, dispatcher, delivery log and logger. */
    var scope: CoroutineScope
        get() = first as CoroutineScope
        set(value) { first = value }
    var dispatcher: CoroutineDispatcher
        get() = second as CoroutineDispatcher
        set(value) { second = value }
    var state: StateStore
        get() = third as StateStore
        set(value) { third = value }
    var registry: Logger
        get() = fourth as Logger
        set(value) { fourth = value }

    /** An RPC client session's engine and logger. */
    val engine: app.rpc.unixserver.VpnEngine
        get() = first as app.rpc.unixserver.VpnEngine
    val logger: Logger
        get() = second as Logger

    /** Runs block for each socket that the channel delivers, until it is closed. */
    suspend fun drain(sockets: ReceiveChannel<LocalSocket>, block: suspend (LocalSocket) -> Unit) {
        // Sockets are handled one at a time: the next is taken only after block returns, and the
        // loop ends once the channel is closed and drained.
        for (socket in sockets) {
            block(socket)
        }
    }

    suspend fun broadcastEvents(events: ReceiveChannel<ByteArray>, dropClient: suspend (LocalSocket) -> Unit) {
        // Each frame is fully delivered before the next one is received, and the loop ends when
        // the events channel closes.
        val iterator = events.iterator()
        while (iterator.hasNext()) {
            val frame = iterator.next()
            // The client list is snapshotted per frame, so a client registered mid-delivery only
            // gets later frames; each entry is a socket paired with its outbox.
            val clients = (second as ClientRegistry).snapshotClients() as List<*>
            for (client in clients) {
                val pair = client as Pair<*, *>
                val socket = pair.first as LocalSocket
                // When the outbox refuses the frame, that client is dropped and delivery goes on
                // to the remaining clients.
                if (!(pair.second as ClientOutbox).acceptFrame(frame)) {
                    (first as SessionLogger).error("RpcSession: Backpressure overflow; dropping events client")
                    dropClient(socket)
                }
            }
        }
    }

    suspend fun readLoop(channel: FrameChannel) {
        val logger = second as SessionLogger
        // No request is read unless the handshake returns true.
        if (!handshake(channel)) {
            return
        }
        while (true) {
            val frame: ByteArray
            try {
                // Reads run in the context held in the third slot, and the loop is sequential, so
                // each reply is written before the next frame is read and replies keep request
                // order.
                frame = withContext(
                    third as CoroutineContext,
                    ReadFrameTask(channel, null) as suspend CoroutineScope.() -> ByteArray
                )
            } catch (e: EOFException) {
                // EOFException is a subclass of IOException, so it has to be caught first for a
                // normal close to be logged as info rather than as an error.
                logger.info("RpcSession: RPC client EOF")
                return
            } catch (e: IOException) {
                logger.error("RpcSession: RPC client IO failure: $e")
                return
            }
            // Failures while dispatching or writing the reply are not caught here, so they end the
            // loop and propagate.
            dispatchRequest(channel, frame)
        }
    }

    suspend fun handleRequest(request: RpcRequest): RpcResponse {
        val logger = second as SessionLogger
        val startedAt = System.nanoTime()
        val requestId = request.id
        val method = request.method
        val methodName = method.name.lowercase()
        // Builds the log summary, writing "-" for a missing epoch or operation id; any other
        // payload type throws.
        val paramsText = when (val params = request.payload) {
            is StartRequest -> {
                val start = params.params
                val clientEpoch = start.clientEpoch?.toString() ?: "-"
                "clientEpoch=" + clientEpoch +
                    " operationId=" + IpcHelpers.orDefault(start.operationId, "-") +
                    " config=" + ConfigText.describe(start.config)
            }
            is StopRequest -> {
                val stop = params.params
                val clientEpoch = stop.clientEpoch?.toString() ?: "-"
                "clientEpoch=" + clientEpoch + " operationId=" + IpcHelpers.orDefault(stop.operationId, "-")
            }
            is NoPayload -> "clientEpoch=- operationId=-"
            else -> throw NoWhenBranchMatchedException()
        }
        logger.info("RpcSession: request start id=$requestId method=$methodName $paramsText")
        // The method's ordinal selects the handler: 0 start, 1 stop, 2 state, each wrapped so its
        // exceptions become error responses.
        val response = when (method.ordinal) {
            0 -> executeRequest(request, "start", StartHandler(request, this))
            1 -> executeRequest(request, "stop", StopHandler(request, this))
            2 -> executeRequest(request, "state", StateHandler(request, this))
            else -> throw NoWhenBranchMatchedException()
        }
        // Whole milliseconds, truncated and never negative: 2,700,000 ns gives 2.
        val latencyMs = ((System.nanoTime() - startedAt) / 1000000L).coerceAtLeast(0L)
        val finishedMethodName = request.method.name.lowercase()
        val error = response.error
        val id = request.id
        if (error != null) {
            val kind = IpcHelpers.orDefault(error.kind, "-")
            val message = IpcHelpers.orDefault(error.message, "-")
            logger.error(
                "RpcSession: request error id=" + id +
                    " method=" + finishedMethodName +
                    " latencyMs=" + latencyMs +
                    " errorCode=" + error.code +
                    " kind=" + kind +
                    " message=" + message
            )
        } else {
            // A response with neither error nor result is logged as response=none.
            val resultText = when (val result = response.result) {
                is RpcResultOk -> {
                    val ok = result.value
                    val epoch = ok.epoch?.toString() ?: "-"
                    val sessionId = IpcHelpers.orDefault(ok.sessionId, "-")
                    val stateVersion = ok.stateVersion?.toString() ?: "-"
                    "response=ok ok=" + ok.ok + " epoch=" + epoch + " sessionId=" + sessionId +
                        " stateVersion=" + stateVersion
                }
                is RpcResultState -> {
                    val snapshot = result.value
                    val state = snapshot.state.name
                    val sessionId = IpcHelpers.orDefault(snapshot.sessionId, "-")
                    "response=state state=" + state + " epoch=" + snapshot.epoch + " sessionId=" + sessionId +
                        " stateVersion=" + snapshot.version
                }
                null -> "response=none"
                else -> throw NoWhenBranchMatchedException()
            }
            logger.info("RpcSession: request ok id=$id method=$finishedMethodName latencyMs=$latencyMs $resultText")
        }
        return response
    }

    suspend fun executeRequest(
        request: RpcRequest,
        operation: String?,
        block: suspend () -> RpcResponse
    ): RpcResponse {
        val outcome = runCatching { block() }
        // On success the block's response is returned unchanged.
        val failure = outcome.exceptionOrNull() ?: return outcome.getOrThrow()
        // Cancellation is rethrown so the coroutine stops rather than answering with an internal
        // error.
        if (failure is CancellationException) {
            throw failure
        }
        val id = request.id
        val method = request.method.name.lowercase()
        (second as SessionLogger).error("RpcSession: $operation failed (id=$id, method=$method): $failure")
        // IllegalArgumentException maps to invalid parameters, IllegalStateException to invalid
        // state, and anything else to an internal error. A null message takes a default, so a
        // message-less failure in "stop" reads "stop failed".
        val rpcFailure: RpcFailure = if (failure is IllegalArgumentException) {
            InvalidParams(IpcHelpers.orDefault(failure.message, "Invalid parameters"))
        } else if (failure is IllegalStateException) {
            InvalidState(IpcHelpers.orDefault(failure.message, "Invalid state"))
        } else {
            val fallback = operation?.let { "$it failed" } ?: "Internal error"
            InternalFailure(IpcHelpers.orDefault(failure.message, fallback))
        }
        val error = IpcHelpers.toRpcError(rpcFailure)
        // The error response keeps the request id and has no result.
        return RpcResponse(request.id, null, error)
    }

    suspend fun dispatchRequest(channel: FrameChannel, frame: ByteArray) {
        // Decoding takes two passes, a generic JSON tree and then a typed request, so an id can
        // still be recovered when only the second pass fails.
        val text = String(frame, StandardCharsets.UTF_8)
        val parsed = runCatching { RpcJson.json.decodeFromString(JsonElement.serializer(), text) }
        val parseFailure = parsed.exceptionOrNull()
        val logger = second as SessionLogger
        var requestId = "invalid"
        val decoded: Any
        if (parseFailure == null) {
            val element = parsed.getOrThrow()
            val requestResult = runCatching { RpcJson.json.decodeFromJsonElement(RpcRequest.Companion.serializer(), element) as RpcRequest }
            val decodeFailure = requestResult.exceptionOrNull()
            if (decodeFailure == null) {
                decoded = DecodedRequest(requestResult.getOrThrow())
            } else {
                // Only serialization and argument errors count as bad input; any other exception
                // is rethrown and ends the read loop.
                if (decodeFailure !is SerializationException && decodeFailure !is IllegalArgumentException) {
                    throw decodeFailure
                }
                val jsonObject = element as? JsonObject
                if (jsonObject != null) {
                    val idElement = jsonObject.get("id")
                    // A primitive id is taken as text, so 7 and "7" both become "7"; a JSON null,
                    // missing or non-primitive id leaves "invalid".
                    val id = (idElement as? JsonPrimitive)?.contentOrNull
                    if (id != null) {
                        requestId = id
                    }
                }
                logger.error("RpcSession: Failed to decode RPC request: $decodeFailure")
                // The 400 reply echoes the recovered id so the client can match the rejection.
                decoded = RejectedRequest(RpcResponse(requestId, null, RpcError(400, "Invalid request", null)))
            }
        } else {
            if (parseFailure !is SerializationException && parseFailure !is IllegalArgumentException) {
                throw parseFailure
            }
            logger.error("RpcSession: Invalid JSON request: $parseFailure")
            // Unparseable text has no readable id, so this reply always uses "invalid".
            decoded = RejectedRequest(RpcResponse("invalid", null, RpcError(400, "Invalid JSON", null)))
        }
        // Each frame that reaches this point gets exactly one response, whether it was rejected or
        // handled.
        val response = when (decoded) {
            is RejectedRequest -> decoded.response
            is DecodedRequest -> handleRequest(decoded.request)
            else -> throw NoWhenBranchMatchedException()
        }
        // Written in the same context as the reads.
        val encoded = RpcJson.json.encodeToString(RpcResponse.Companion.serializer(), response)
        withContext(
            third as CoroutineContext,
            WriteFrameTask(channel, encoded, null) as suspend CoroutineScope.() -> Unit
        )
    }

    suspend fun handshake(channel: FrameChannel): Boolean {
        // Any exception during the handshake is logged and turned into false; otherwise the task's
        // own Boolean decides.
        val result = runCatching {
            withContext(
                third as CoroutineContext,
                HandshakeTask(channel, null) as suspend CoroutineScope.() -> Boolean
            )
        }
        val failure = result.exceptionOrNull()
        if (failure != null) {
            (second as SessionLogger).error("RpcSession: Handshake failed: $failure")
            return false
        }
        return result.getOrThrow()
    }


    /*
     * The state holder's kinds: its state store (the notifier in first, the lock in second, the
     * flow in third), its epoch gate, its IPC call runner and its state-sync failure handler.
     */

    fun observeEpoch(epoch: Long, source: String): Boolean {
        // Here the first slot is the logger, the second the tag, the third the metrics counter and
        // the fourth the latest accepted epoch.
        val metrics = third as EpochMetrics
        // Epochs of zero or below skip the ordering check and are accepted without changing the
        // latest epoch; only counters record them.
        if (epoch <= 0L) {
            metrics.increment("vpn.epoch.non_positive.total")
            metrics.increment("vpn.epoch.non_positive.source." + EpochMetrics.normalizeKey(source))
            return true
        }
        // Compare-and-set loop, so the latest epoch only moves upward. With latest 5, epoch 7
        // stores 7; if another caller stored 9 first, the retry reads 9 and rejects 7 as stale.
        while (true) {
            val latestEpoch = fourth as AtomicLong
            val latest = latestEpoch.get()
            val tag = second as String
            val logger = first as VpnLogger
            if (epoch < latest) {
                metrics.increment("vpn.epoch.stale.total")
                metrics.increment("vpn.epoch.stale.source." + EpochMetrics.normalizeKey(source))
                logger.log(LogLevel.WARNING, tag, "Rejected stale epoch=$epoch from $source (latest=$latest)", null)
                return false
            }
            // An equal epoch is accepted without any write.
            if (epoch == latest) {
                metrics.increment("vpn.epoch.match.total")
                metrics.increment("vpn.epoch.match.source." + EpochMetrics.normalizeKey(source))
            } else {
                // Another thread advanced the epoch meanwhile; re-read and retry.
                if (!latestEpoch.compareAndSet(latest, epoch)) {
                    continue
                }
                metrics.increment("vpn.epoch.advance.total")
                metrics.increment("vpn.epoch.advance.source." + EpochMetrics.normalizeKey(source))
                logger.log(LogLevel.DEBUG, tag, "Observed epoch advance: $latest -> $epoch ($source)", null)
            }
            return true
        }
    }

    fun currentState(): VpnState {
        // Reads the flow without taking the lock that updateState holds.
        return (third as kotlinx.coroutines.flow.MutableStateFlow<VpnState>).value
    }

    /**
     * Turns the call's outcome into a value: success yields the accepted marker, and the block's
     * own return value is discarded.
     */
    suspend fun runIpcCall(operation: String, block: suspend () -> Any?): Any {
        val failure: Exception
        try {
            block()
            return VpnCommandAccepted.INSTANCE
        } catch (e: CancellationException) {
            // Only cancellation is passed through; other Exceptions are classified below, and
            // Errors are not caught.
            throw e
        } catch (e: Exception) {
            failure = e
        }
        val classified = IpcHelpers.classify(failure)
        val category = classified.category
        // Several categories share a code: ordinal 3 gives IPC_TIMEOUT_AFTER_SEND while its kind
        // below is TIMEOUT, and ordinal 4 gives IPC_CONNECT_FAILED with kind HANDSHAKE_REJECTED.
        val errorCode = when (category.ordinal) {
            0 -> VpnErrorCode.IPC_CONNECT_FAILED
            1 -> VpnErrorCode.IPC_REMOTE_CLOSED
            2, 3 -> VpnErrorCode.IPC_TIMEOUT_AFTER_SEND
            4 -> VpnErrorCode.IPC_CONNECT_FAILED
            5, 6, 7, 8, 9 -> VpnErrorCode.IPC_CONNECTION_FAILED
            10 -> VpnErrorCode.UNKNOWN_ERROR
            else -> throw NoWhenBranchMatchedException()
        }
        // The kind maps each ordinal one to one, keeping distinctions the code above merges.
        val errorKind = when (category.ordinal) {
            0 -> IpcErrorKind.CONNECT_FAILED
            1 -> IpcErrorKind.REMOTE_CLOSED
            2 -> IpcErrorKind.TIMEOUT_AFTER_SEND
            3 -> IpcErrorKind.TIMEOUT
            4 -> IpcErrorKind.HANDSHAKE_REJECTED
            5 -> IpcErrorKind.SERVICE_RESTARTING
            6 -> IpcErrorKind.PROTOCOL_VIOLATION
            7 -> IpcErrorKind.AUTH_FAILED
            8 -> IpcErrorKind.INTERNAL
            9 -> IpcErrorKind.TRANSPORT
            10 -> IpcErrorKind.UNKNOWN
            else -> throw NoWhenBranchMatchedException()
        }
        val detail = classified.detail
        val retryable = classified.retryable
        val code = classified.code
        val message = classified.message
        val details = IpcErrorDetails(errorKind, code, message, detail, retryable)
        val text = operation + " RPC failed: " + failure.javaClass.simpleName + " -> " + errorCode
        (second as VpnLogger).log(LogLevel.ERROR, third as String, text, failure)
        return IpcFailure(errorCode, details)
    }

    fun updateState(transform: (VpnState) -> VpnState?): StateTransition? {
        var transition: StateTransition? = null
        // Locking on the second slot keeps read, transform and write together, so concurrent
        // updates cannot overwrite each other.
        synchronized(second as Any) {
            val current = (third as kotlinx.coroutines.flow.MutableStateFlow<VpnState>).value
            var next = transform(current)
            // A null or unchanged result means no transition: nothing is written and null is
            // returned.
            if (next == null || next == current) {
                next = null
            }
            if (next != null) {
                val stateFlow = third as kotlinx.coroutines.flow.MutableStateFlow<VpnState>
                stateFlow.value = next
                // Only connected and failed states reach the notifier, and inside the lock, so
                // those writes follow the same order as the flow updates.
                if (next is VpnConnected || next is VpnFailed) {
                    (first as StateNotifier).write(next)
                }
                transition = StateTransition(current, next)
            }
        }
        return transition
    }

    fun onStateSyncFailure(reason: FailureReason, source: FailureSource, timestamp: Long) {
        // The first slot is the session whose state is checked; the rest hold the logger, the
        // settings carrying the tag, and the failure tracker.
        val session = first as RpcSession
        val state = session.currentState()
        // Failures count only while connecting, connected or in the state imported as
        // VpnReconnecting; otherwise they are dropped unrecorded.
        if (state !is VpnConnecting && state !is VpnConnected && state !is VpnReconnecting) {
            return
        }
        val channelKind = FailureChannel.STATE_SYNC
        val tag = (third as SyncSettings).tag
        val tracker = fourth as FailureTracker
        val logger = second as VpnLogger
        // The tracker records the failure and decides whether it is confirmed; an unconfirmed one
        // is only logged as suspect.
        val confirmed = tracker.recordFailure(timestamp, reason, channelKind, source).shouldMarkUnavailable
        if (!confirmed) {
            logger.log(LogLevel.DEBUG, tag, "State sync failure marked SUSPECT, waiting for confirmation", null)
        }
        if (!confirmed) {
            return
        }
        // A confirmed failure is emitted as an unavailable-transition request carrying its reason,
        // source and timestamp.
        StateEvents.emit(session, StateSyncFailure(reason, source, timestamp), logger, tag, SyncCallback(6))
    }


    /** The command runner's connect: START with this config and the current epoch. */
    suspend fun connect(config: String) = NamedCommandJob(this, config).run()

    /** The command runner's disconnect: STOP with the current epoch. */
    suspend fun disconnect() = FlushJob(this).run()
}
