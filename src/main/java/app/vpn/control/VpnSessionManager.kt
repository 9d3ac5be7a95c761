@file:Suppress("UNCHECKED_CAST")

package app.vpn.control

import app.command.ClosedMessage
import app.command.CommandMessage
import app.command.CommandQueueClosedException
import app.command.ConnectCommand
import app.command.DisconnectCommand
import app.command.DisconnectDecision
import app.command.EnqueueConnectRequest
import app.command.EnqueueDisconnectRequest
import app.command.PollRequest
import app.command.QueueMessage
import app.command.QueueRequest
import app.command.StartupJob
import app.command.VpnCommand
import app.components.ComponentBundle
import app.rpc.RpcSession
import app.statesync.ServiceHelper
import app.vpn.SocketOptions
import app.vpn.VpnEventHandler
import app.vpn.control2.VpnSessionController
import app.vpn.protocol.LogLevel
import app.vpn.protocol.Rejected
import app.vpn.protocol.RejectionReason
import app.vpn.protocol.VpnCommandAccepted
import app.vpn.protocol.VpnCommandResult
import app.vpn.protocol.VpnConfig
import app.vpn.protocol.VpnLogger
import app.vpn.protocol.VpnState3
import ipc.FrameChannel
import ipc.handshake
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ClosedSendChannelException
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import sync.AttemptFailure
import sync.AttemptFailureInfo
import sync.AttemptSuccess
import sync.ReadyHandshake
import vpn.state.NoVpnServiceDeclared
import vpn.state.PendingCommandQueueSnapshot
import vpn.state.PendingDisconnectDecision
import vpn.state.ProfileConfig
import vpn.state.StateSyncAction
import vpn.state.Transition
import vpn.state.TransitionGuard
import vpn.state.VpnStateSynchronizationRuntimeBuildContext
import vpn.di.VpnSetupProvider
import app.mapping.FailureMapping
import app.suspend.SignalChannel
import app.suspend.SignalSource
import app.suspend.VpnHealthPingFailure
import app.suspend.VpnHealthPingSnapshot
import app.vpn.StateRpcCommand
import app.vpn.protocol.FailureReason
import kotlinx.coroutines.withTimeoutOrNull
import util.IpcHelpers
import java.io.IOException
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong

/**
 * The state holder's runtime pieces, merged into one class: the constructor sets the role, and
 * what the five untyped slots hold depends on it.
 * - the command queue (logger, dispatcher): connect and disconnect requests wait here until the
 *   command executor polls them, one at a time;
 * - the synchronization runtime (its build context): the events listener, the heartbeat and
 *   liveness monitors, the periodic state sync and the health resolver;
 * - the runtime starter (logger, shutdown flag, sync start, executor start);
 * - the event processor (state store, logger, config, state mapper): applies a state to the
 *   store through the transition guard;
 * - the readiness probe (socket connector, socket name, dispatcher): one hello and STATE request
 *   on the RPC socket.
 */
class VpnSessionManager {
    @JvmField var logger: Any? = null
    @JvmField var owner: Any? = null
    @JvmField var state: Any? = null
    @JvmField var scope: Any? = null
    @JvmField var store: Any? = null

    /** The command queue. Its loop runs on the dispatcher from the start. */
    constructor(logger: VpnLogger, dispatcher: CoroutineDispatcher) {
        owner = logger
        state = Channel<QueueRequest>(Channel.UNLIMITED)
        store = VpnSessionController(logger)
        val queueScope = CoroutineScope(SupervisorJob() + dispatcher)
        scope = queueScope
        queueScope.launch { StartupJob(this@VpnSessionManager).run() }
    }

    /** The synchronization runtime, built from its context; StateSyncAction starts it. */
    constructor(context: VpnStateSynchronizationRuntimeBuildContext) {
        scope = AtomicBoolean(false)
        owner = context.logger
        logger = context.config
        store = ComponentBundle(context)
    }

    /** The runtime starter that the holder's constructor runs once. */
    constructor(logger: VpnLogger, shutdown: AtomicBoolean, startSync: StateSyncAction, startExecutor: VpnSetupProvider) {
        this.logger = shutdown
        owner = logger
        state = AtomicBoolean(false)
        scope = startSync
        store = startExecutor
    }

    /** The event processor: states from events and syncs go through it into the store. */
    constructor(stateStore: RpcSession, logger: VpnLogger, config: ProfileConfig, mapper: NoVpnServiceDeclared) {
        state = stateStore
        this.logger = logger
        scope = config
        store = mapper
    }

    /** The readiness probe over the RPC socket. */
    constructor(connector: ServiceHelper, socketName: String, ioDispatcher: CoroutineDispatcher) {
        owner = connector
        store = socketName
        scope = ioDispatcher
        state = AtomicLong(0L)
    }

    /** Queues a connect and waits for its outcome: rejected at once, or the executor's result. */
    suspend fun requestConnect(config: VpnConfig): VpnCommandResult {
        val result = CompletableDeferred<VpnCommandResult>()
        val ack = CompletableDeferred<VpnCommandResult>()
        send(EnqueueConnectRequest(config, result, ack))
        val accepted = ack.await()
        if (accepted is Rejected) {
            return accepted
        }
        return result.await()
    }

    /** Queues a disconnect and waits for its outcome. */
    suspend fun requestDisconnect(): VpnCommandResult {
        val result = CompletableDeferred<VpnCommandResult>()
        val ack = CompletableDeferred<VpnCommandResult>()
        send(EnqueueDisconnectRequest(result, ack))
        val accepted = ack.await()
        if (accepted is Rejected) {
            return accepted
        }
        return result.await()
    }

    /** The executor's poll: the next command, once there is one. */
    @Throws(CommandQueueClosedException::class)
    suspend fun requestConnection(): VpnCommand {
        val reply = CompletableDeferred<QueueMessage>()
        try {
            send(PollRequest(reply))
        } catch (e: ClosedSendChannelException) {
            throw CommandQueueClosedException()
        }
        return when (val message = reply.await()) {
            is CommandMessage -> message.command
            is ClosedMessage -> throw CommandQueueClosedException()
            else -> throw IllegalStateException("Unexpected queue message: $message")
        }
    }

    private suspend fun send(request: QueueRequest) {
        (state as Channel<QueueRequest>).send(request)
    }

    /**
     * The queue's loop. A connect is refused while another waits; a disconnect is refused while
     * another waits, and takes the place of a connect that no executor has taken yet.
     */
    suspend fun processCommands() {
        val queue = store as VpnSessionController
        val pending = queue.secondary as ArrayDeque<QueueMessage>
        val waiters = queue.tertiary as ArrayDeque<CompletableDeferred<QueueMessage>>
        val requests = state as Channel<QueueRequest>
        try {
            for (request in requests) {
                when (request) {
                    is EnqueueConnectRequest -> {
                        if (snapshot(pending).hasPendingConnect) {
                            request.ack.complete(Rejected(RejectionReason.ALREADY_CONNECTING))
                        } else {
                            pending.addLast(CommandMessage(ConnectCommand(request.config, request.result)))
                            request.ack.complete(VpnCommandAccepted.INSTANCE)
                        }
                    }
                    is EnqueueDisconnectRequest -> {
                        val snapshot = snapshot(pending)
                        val decision = PendingDisconnectDecision(
                            if (snapshot.hasPendingDisconnect) RejectionReason.ALREADY_DISCONNECTING else null,
                            snapshot.hasPendingConnect
                        )
                        val applied = DisconnectDecision(decision.rejection, if (decision.rejection == null && decision.cancelPendingConnect) cancelConnect(pending) else null)
                        if (applied.rejection != null) {
                            request.ack.complete(Rejected(applied.rejection))
                        } else {
                            applied.cancelledConnect?.result?.complete(Rejected(RejectionReason.ALREADY_DISCONNECTING))
                            pending.addLast(CommandMessage(DisconnectCommand(request.result)))
                            request.ack.complete(VpnCommandAccepted.INSTANCE)
                        }
                    }
                    is PollRequest -> waiters.addLast(request.reply as CompletableDeferred<QueueMessage>)
                }
                queue.drainPending()
            }
        } finally {
            // A closed queue answers every waiting poll with Closed.
            while (waiters.isNotEmpty()) {
                waiters.removeFirst().complete(ClosedMessage())
            }
        }
    }

    private fun snapshot(pending: ArrayDeque<QueueMessage>): PendingCommandQueueSnapshot {
        val commands = pending.filterIsInstance<CommandMessage>().map { it.command }
        return PendingCommandQueueSnapshot(commands.any { it is ConnectCommand }, commands.any { it is DisconnectCommand })
    }

    private fun cancelConnect(pending: ArrayDeque<QueueMessage>): ConnectCommand? {
        val message = pending.firstOrNull { it is CommandMessage && it.command is ConnectCommand } as CommandMessage?
            ?: return null
        pending.remove(message)
        (owner as VpnLogger).log(LogLevel.DEBUG, "VpnStateHolder", "Pending connect cancelled by disconnect", null)
        return message.command as ConnectCommand
    }

    /**
     * The event processor's update: the state replaces the current one if the guard admits it.
     * Returns the transition, or null when nothing changed.
     */
    fun transition(next: VpnState3?, source: String): Transition? {
        if (next == null) {
            return null
        }
        val stateStore = state as RpcSession
        val guard = TransitionGuard(this, source)
        val transition = stateStore.updateState(VpnEventHandler(next, 3, guard) as (VpnState3) -> VpnState3?) ?: return null
        (logger as VpnLogger).log(
            LogLevel.INFO,
            (scope as ProfileConfig).tag,
            "State: " + transition.previous.javaClass.simpleName + " \u2192 " + transition.current.javaClass.simpleName + " (" + source + ")",
            null
        )
        return transition
    }

    /** The readiness probe's hello on a fresh channel. */
    suspend fun awaitReady(channel: FrameChannel) {
        val accepted = withContext(scope as CoroutineDispatcher) { channel.handshake() }
        if (!accepted) {
            throw IOException("Handshake rejected")
        }
    }

    /**
     * One readiness attempt: connect, hello and a STATE request. A failure is returned with
     * whether another attempt may help.
     */
    suspend fun executeWithErrorMapping(): Any {
        return try {
            val connection = (owner as ServiceHelper).connect(store as String, SocketOptions())
            try {
                ReadyHandshake(this, connection.socket).invoke()
            } finally {
                connection.close()
            }
            AttemptSuccess
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            AttemptFailure(AttemptFailureInfo(e, e is IOException))
        }
    }

    /**
     * The synchronization runtime's health ping: one STATE request within timeoutMs. Its outcome
     * goes to the health resolver and comes back as a snapshot or a failure.
     */
    suspend fun performHealthPing(timeoutMs: Long): Any {
        val bundle = store as ComponentBundle
        val clock = (logger as ProfileConfig).timeProvider
        val result = withTimeoutOrNull(timeoutMs) {
            runCatching { bundle.ipcClient.delegate.send(StateRpcCommand.INSTANCE) as ipc.VpnState2 }
        }
        val now = (clock.invoke() as Number).toLong()
        val state = result?.getOrNull()
        if (state != null) {
            bundle.healthResolver.recordSuccess(SignalSource.HEALTH_PING, now)
            return VpnHealthPingSnapshot(state.epoch, state.sessionId, state.version)
        }
        val failure = result?.exceptionOrNull()
        if (failure is CancellationException) {
            throw failure
        }
        val reason = if (failure == null) FailureReason.Timeout else FailureMapping.toFailureReason(IpcHelpers.classify(failure))
        bundle.healthResolver.recordFailure(now, reason, SignalChannel.PING, SignalSource.HEALTH_PING)
        return VpnHealthPingFailure(reason, SignalSource.HEALTH_PING)
    }
}
