/*
 * Runs VPN connect and disconnect commands over an IPC runner and publishes state changes to a
 * state flow, the tracer, the state publishers and the notification. The fields are untyped and
 * cast where used, so each method needs them filled by the matching constructor: setState reads
 * them in the coordinator roles, while connect, disconnect and waitForService read them in the
 * executor roles. Commands answer by completing the CompletableDeferred in their result. An
 * accepted command also pushes the current time into a channel held by the session in metrics.
 */
package app.vpn.control2

import app.statesync.ServiceHelper as StatePublishers
import app.statesync.SyncAdapter as ValueHolder
import app.connection.ConnectionStateHolder
import app.observability.Observability as VpnTracer
import app.vpn.state.LifecycleEvent
import app.vpn.state.ConnectRequest as TraceContext
import com.alsazo.app.data.model.VpnState
import app.vpn.control2.VpnControllerState as VpnStateHolder
import com.lanlevio.basevpn.vpn.internal.service.ActivityRetainedComponentBuilderImpl as ServiceNotifier
import com.lanlevio.basevpn.vpn.platform.state.ConnectionState
import app.mapping.StateMapper
import kotlinx.coroutines.flow.MutableStateFlow
import app.command.ConnectCommand
import app.command.VpnCommandExecutor as ConnectionControllerDependencies
import app.command.DisconnectCommand
import app.command.VpnCommandExecutorConfig
import sync.NotReady
import sync.Ready
import app.rpc.RpcSession as VpnCommandRunner
import app.vpn.protocol.LogLevel
import app.vpn.protocol.Rejected
import app.vpn.protocol.RejectionReason
import app.vpn.protocol.VpnCommandAccepted
import app.vpn.protocol.VpnCommandResult
import app.vpn.protocol.VpnLogger
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.channels.SendChannel
import vpn.state.VpnPeriodicStateSyncDependencies
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Handles connection lifecycle operations (start service, execute CONNECT/DISCONNECT, publish state changes).
 * The state-coordinator constructor stores that role's dependencies in the same fields:
 * the notifier, the state publishers, the state flow and the tracer holder; the state holder's
 * command executor is built by the other constructor.
 */
class ConnectionController {
    /**
     * A field holding a different type from the one a method casts it to makes that cast throw
     * ClassCastException.
     */
    @JvmField val scope: Any?
    @JvmField val serviceBinder: Any?
    @JvmField val readinessWaiter: Any?
    @JvmField val metrics: Any?
    @JvmField val eventBus: Any?
    @JvmField val logger: Any?
    @JvmField val config: Any?
    @JvmField val commandRunner: Any?
    @JvmField val disconnecting: Any?

    constructor(dependencies: ConnectionControllerDependencies) {
        scope = dependencies.scope
        serviceBinder = dependencies.serviceBinder
        readinessWaiter = dependencies.readinessWaiter
        // The client and state source are not kept as fields; they only go into the IPC runner
        // built below, together with the logger and the config's tag.
        val client = dependencies.client
        val stateSource = dependencies.stateSource
        metrics = dependencies.metrics
        eventBus = dependencies.eventBus
        logger = dependencies.logger
        config = dependencies.config
        commandRunner = VpnCommandRunner(client, dependencies.logger, dependencies.config.tag, stateSource)
        disconnecting = AtomicBoolean(false)
    }

    constructor(dependencies: VpnControllerStateCoordinatorDependencies) {
        scope = dependencies.dispatchers
        serviceBinder = dependencies.notifier
        readinessWaiter = dependencies.broadcaster
        metrics = dependencies.disconnectMetadata
        eventBus = dependencies.clock
        logger = dependencies.stopSelfRequester
        config = dependencies.isUiBound
        // setState casts this field to MutableStateFlow, so the coordinator's state flow must be
        // stored here.
        commandRunner = dependencies.stateFlow
        // setState reads this field as a holder whose target is the tracer.
        disconnecting = dependencies.transitionReporter
    }

    fun setState(
        state: VpnState,
        timestamp: Long,
        detailKey: String? = null,
        trace: TraceContext? = null
    ) {
        @Suppress("UNCHECKED_CAST")
        val stateFlow = commandRunner as MutableStateFlow<VpnStateHolder>
        // Only a change of state is published. Calling setState(CONNECTED, t2) while already
        // CONNECTED keeps the old holder, with its earlier timestamp and detail key, and skips
        // tracing, broadcast and notification.
        if (stateFlow.value.stateValue != state) {
            val holder = VpnStateHolder(
                stateValue = state,
                updatedAtMs = timestamp,
                detailKey = detailKey
            )
            // The flow is updated before any broadcast, so a failing publisher cannot stop
            // collectors from seeing the new state.
            stateFlow.value = holder
            val tracer = (disconnecting as ValueHolder).target as VpnTracer
            // Trace events are emitted only when a trace is given, and only for CONNECTED and
            // DISCONNECTED; CONNECTING and DISCONNECTING are still published but not traced.
            if (trace != null) {
                when (state) {
                    VpnState.CONNECTED -> VpnTracer.traceState(
                        tracer,
                        LifecycleEvent.CONNECT_CONNECTED_BROADCAST,
                        trace,
                        "state CONNECTED"
                    )
                    VpnState.CONNECTING, VpnState.DISCONNECTING -> {}
                    VpnState.DISCONNECTED -> VpnTracer.traceState(
                        tracer,
                        LifecycleEvent.DISCONNECT_DISCONNECTED,
                        trace,
                        "state DISCONNECTED"
                    )
                    // The newest app's own phases; the controller never enters them.
                    else -> {}
                }
            }
            // Publisher failures are caught and logged to the tracer so the notification update
            // below still runs. The same mapped state goes to both the holder and the broadcast
            // callback, the callback also getting the timestamp and detail key.
            runCatching {
                val publishers = readinessWaiter as StatePublishers
                val coordinatorState = StateMapper.toConnectionState(state)
                (publishers.primary as ConnectionStateHolder).update(coordinatorState)
                @Suppress("UNCHECKED_CAST")
                (publishers.secondary as (ConnectionState, Long, String?) -> Unit)(coordinatorState, timestamp, detailKey)
            }.onFailure { error ->
                tracer.error("VpnController broadcast error for $state", error)
            }
            // The notification is updated in its own runCatching, so an error here is logged and
            // not thrown out of setState.
            runCatching {
                (serviceBinder as ServiceNotifier).foregroundNotifier.updateNotification(holder.stateValue)
            }.onFailure { error ->
                tracer.error("VpnController notifier error for $state", error)
            }
        }
    }

    /**
     * Starts the service, waits up to 5000 ms for IPC readiness, then sends CONNECT. Each early
     * return completes command.result with a Rejected value first, so the awaiting caller gets an
     * answer on those paths.
     */
    suspend fun connect(command: ConnectCommand) {
        val executorConfig = config as VpnCommandExecutorConfig
        val vpnLogger = logger as VpnLogger
        val tag = executorConfig.tag
        vpnLogger.log(LogLevel.DEBUG, tag, "Executing CONNECT command", null)
        if (!(serviceBinder as VpnSessionController).startService()) {
            vpnLogger.log(
                LogLevel.ERROR,
                executorConfig.tag,
                "CONNECT rejected: failed to start VPN service",
                null
            )
            command.result.complete(
                Rejected(RejectionReason.SERVICE_START_FAILED)
            )
            return
        }
        // waitForService has already completed the result with IPC_TIMEOUT when it returns false,
        // so this only returns.
        if (!waitForService("connect", 5000L, "CONNECT", command.result)) {
            return
        }
        val target = command.config.raw
        val runner = commandRunner as VpnCommandRunner
        // The runner's result, accepted or rejected, is handed to the caller before the follow-up
        // work below.
        val result = runner.runIpcCall("CONNECT") { runner.connect(target) }
        command.result.complete(result as VpnCommandResult)
        if (result == VpnCommandAccepted.INSTANCE) {
            vpnLogger.log(LogLevel.INFO, tag, "CONNECT command completed successfully", null)
            val session = metrics as VpnSessionController
            // On acceptance the time from the sync config's provider is sent without suspending;
            // trySend drops it if the channel is full or closed.
            val now = ((session.primary as VpnPeriodicStateSyncDependencies).config.timeProvider.invoke() as Number).toLong()
            (session.tertiary as SendChannel<Long>).trySend(now)
        }
    }

    /**
     * Unlike connect, this does not start the service and waits at most 2000 ms for IPC readiness
     * before sending DISCONNECT.
     */
    suspend fun disconnect(command: DisconnectCommand) {
        val vpnLogger = logger as VpnLogger
        val tag = (config as VpnCommandExecutorConfig).tag
        vpnLogger.log(LogLevel.DEBUG, tag, "Executing DISCONNECT command", null)
        if (!waitForService("disconnect", 2000L, "DISCONNECT", command.result)) {
            return
        }
        val runner = commandRunner as VpnCommandRunner
        val result = runner.runIpcCall("DISCONNECT") { runner.disconnect() }
        command.result.complete(result as VpnCommandResult)
        if (result == VpnCommandAccepted.INSTANCE) {
            vpnLogger.log(LogLevel.INFO, tag, "DISCONNECT command completed successfully", null)
            // The first commit's event bus also ran an onDisconnected callback here. The bundle that
            // the holder's wiring hands in as eventBus (StateHolderBinding) carries none; the
            // Disconnected state reaches the holder through the VPN process's events.
            val session = metrics as VpnSessionController
            val now = ((session.primary as VpnPeriodicStateSyncDependencies).config.timeProvider.invoke() as Number).toLong()
            (session.tertiary as SendChannel<Long>).trySend(now)
        }
    }

    /**
     * Returns true once the session reports Ready. On NotReady it logs the attempt count and last
     * error, completes result with IPC_TIMEOUT and returns false, so callers must return without
     * completing the result again.
     */
    suspend fun waitForService(
        label: String,
        timeoutMs: Long,
        command: String,
        result: CompletableDeferred<VpnCommandResult>
    ): Boolean {
        return when (val waiter = (readinessWaiter as VpnSessionController).waitForIpcReady(label, timeoutMs)) {
            is Ready -> true
            is NotReady -> {
                (logger as VpnLogger).log(
                    LogLevel.ERROR,
                    (config as VpnCommandExecutorConfig).tag,
                    "$command rejected: IPC readiness timeout (attempts=${waiter.attempts})",
                    waiter.lastError
                )
                result.complete(Rejected(RejectionReason.IPC_TIMEOUT))
                false
            }
            else -> throw IllegalStateException("Unexpected readiness: $waiter")
        }
    }
}
