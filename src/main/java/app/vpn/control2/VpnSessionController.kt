package app.vpn.control2

import app.events.server.BroadcasterInactive as DeferredState
import app.events.server.ChannelClosed as UndeliveredState
import app.events.server.DeliveryOutcome as ServerEvent
import app.events.server.Overflow as OverflowedState
import app.events.server.Queued as DeliveredState
import app.events.server.RetryDelivered
import app.events.server.RetryExhausted
import app.ipc.HeartbeatLoop
import app.ipc.PrimaryChannel
import app.ipc.SecondaryChannel
import app.rpc.unixserver.VpnStateHub
import com.lanlevio.basevpn.vpn.platform.state.ConnectionState
import ipc.VpnState2 as VpnStateEvent
import app.observability.Observability
import app.runtime.VpnDispatchers as DispatcherProvider
import app.vpn.state.ConnectRequest as TraceContext
import app.vpn.state.LifecycleEvent as DiagnosticStep
import vpn.VpnConfig as TunnelConfig
import java.io.Serializable
import kotlinx.coroutines.withContext
import kotlin.coroutines.cancellation.CancellationException
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.atomic.AtomicLong
import logging.Logger as AppLogger
import logging.Logger as LogSink

/** The protocol's warm-up step and its start, as BaseVpnService hands them to the controller. */
private typealias ConfigSinkGate = suspend () -> Unit
private typealias ConfigSink = (TunnelConfig) -> Unit

/**
 * One class serving many roles: the constructor sets kind, and the meaning of primary, secondary
 * and tertiary depends on it. Each method assumes the fields were set by the matching constructor
 * and fails with a cast error otherwise.
 */
class VpnSessionController {
    val kind: Int
    var primary: Any? = null
    var secondary: Any? = null
    var tertiary: Any? = null

    constructor(kind: Int, flag: Boolean) {
        this.kind = kind
    }

    constructor(primary: Any?, secondary: Any?, tertiary: Any?, kind: Int) {
        this.kind = kind
        this.primary = primary
        this.secondary = secondary
        this.tertiary = tertiary
    }

    fun enqueueCritical(state: VpnStateEvent) {
        val pendingCriticalStates = secondary as ConcurrentLinkedQueue<VpnStateEvent>
        pendingCriticalStates.offer(state)

        // The queue is bounded at 8 by dropping the oldest: a ninth offer evicts the first event
        // queued.
        while (pendingCriticalStates.size > 8) {
            val dropped = pendingCriticalStates.poll()
            if (dropped != null) {
                (primary as AppLogger).debug(
                    "UnixEventsServer: Dropped oldest pending critical state: " + dropped.state + " v=" + dropped.version
                )
            }
        }
    }

    constructor(logger: AppLogger?) {
        kind = 16
        primary = logger
        secondary = ConcurrentLinkedQueue<VpnStateEvent>()
        tertiary = AtomicLong(0L)
    }

    fun handleEvent(event: ServerEvent) {
        // Only CONNECTED and DISCONNECTED events are tracked; delivery or retry success removes
        // them, while retry exhaustion leaves the queue as it is.
        when (event) {
            is UndeliveredState -> if (isCriticalState(event.state)) enqueueCritical(event.state)
            is DeferredState -> if (isCriticalState(event.state)) enqueueCritical(event.state)
            is DeliveredState -> if (isCriticalState(event.state)) removeMatching(event.state)
            is OverflowedState -> {
                val logger: LogSink = primary as AppLogger
                val overflowState = event.state
                val isCritical = isCriticalState(overflowState)
                logger.warn(
                    "UnixEventsServer: Channel overflow for state=${overflowState.state} v=${overflowState.version} (buffer=32, critical=$isCritical). Attempting recovery..."
                )
                // Recovery here means keeping a critical event in the pending queue; a
                // non-critical overflowed event is only logged.
                if (isCritical) {
                    enqueueCritical(overflowState)
                }
            }
            is RetryDelivered -> {
                val logger: LogSink = primary as AppLogger
                removeMatching(event.state)
                logger.info("UnixEventsServer: Critical state ${event.state.state} delivered on retry attempt ${event.retryAttempt}")
            }
            is RetryExhausted -> {
                val logger: LogSink = primary as AppLogger
                logger.warn(
                    "UnixEventsServer: CRITICAL STATE ${event.state.state} v=${event.state.version} FAILED after ${event.retries} retries. Clients will receive it on next reconnect via snapshot."
                )
            }
        }
    }

    fun removeMatching(state: VpnStateEvent) {
        val version = state.version
        // Versions of zero or below are never recorded as acknowledged, but matching queue entries
        // are still removed.
        if (version > 0L) {
            // raise the highest acknowledged version to this one
            var latest: AtomicLong
            var current: Long
            do {
                latest = tertiary as AtomicLong
                current = latest.get()
            } while (version > current && !latest.compareAndSet(current, version))
        }
        val pendingCriticalStates = secondary as ConcurrentLinkedQueue<VpnStateEvent>
        // An entry is removed only when both version and state match, so a newer event for the
        // same state stays queued.
        val stale = pendingCriticalStates.filter { it.version == state.version && it.state == state.state }
        stale.forEach { pendingCriticalStates.remove(it) }
    }

    /** The IPC runtime's recovery after a failed start. */
    constructor(hub: VpnStateHub, heartbeat: HeartbeatLoop, onReset: () -> Unit) {
        kind = 30
        primary = hub
        secondary = heartbeat
        tertiary = onReset
    }

    /**
     * Undoes a start that failed half way: the state listener and the heartbeat stop, both servers
     * close their sockets at once, and the runtime forgets that it started.
     */
    @Suppress("UNCHECKED_CAST")
    fun recover(rpc: PrimaryChannel, events: SecondaryChannel) {
        val hub = primary as VpnStateHub
        synchronized(hub.lock) {
            hub.listener = null
        }
        (secondary as HeartbeatLoop).stop()
        runCatching { rpc.server.acceptLoop.fastClose() }
        runCatching { events.server.requestQueue.fastClose() }
        (tertiary as () -> Unit)()
    }

    constructor(dispatchers: DispatcherProvider?, tunnel: VpnSessionController?, observability: Observability) {
        kind = 0
        primary = dispatchers
        secondary = tunnel
        tertiary = observability
    }

    /**
     * Returns the failure instead of throwing; unlike stopProtocol, a cancellation is also
     * recorded as a failed step.
     */
    suspend fun startTunnel(request: Any?, trace: TraceContext): Serializable? {
        val o = tertiary as Observability
        o.logger.debug("VpnController start: tunnel start")
        Observability.markStarted(o, DiagnosticStep.CONNECT_PROTOCOL_STARTED, trace, "tunnel.start")
        val error = runCatching {
            withContext((primary as DispatcherProvider).io(), ConnectCommandLambda(this, request))
        }.exceptionOrNull()
        if (error != null) {
            Observability.markFailed(o, DiagnosticStep.CONNECT_PROTOCOL_STARTED, trace, "tunnel start failed", error)
            return error
        }
        Observability.markCompleted(o, DiagnosticStep.CONNECT_PROTOCOL_STARTED, trace, "tunnel start completed")
        return null
    }

    /**
     * The gate is invoked before the config reaches the sink.
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun launchTunnel(config: TunnelConfig) {
        (primary as ConfigSinkGate).invoke()
        (secondary as ConfigSink).invoke(config)
    }

    /**
     * Failures are returned rather than thrown; a cancellation is returned too but not recorded as
     * a failed step.
     */
    suspend fun stopProtocol(trace: TraceContext): Serializable? {
        val error = runCatching {
            withContext((primary as DispatcherProvider).io(), ProtocolStopLambda(this, trace))
        }.exceptionOrNull()
        val o = tertiary as Observability
        if (error == null) {
            Observability.markCompleted(o, DiagnosticStep.DISCONNECT_PROTOCOL_STOP, trace, "protocol stop completed")
            return null
        }
        if (error !is CancellationException) {
            Observability.markFailed(o, DiagnosticStep.DISCONNECT_PROTOCOL_STOP, trace, "protocol stop failed", error)
        }
        return error
    }

    companion object {
        @JvmStatic
        fun isCriticalState(state: VpnStateEvent): Boolean {
            val connected = ConnectionState.CONNECTED
            val current = state.state
            return current == connected || current == ConnectionState.DISCONNECTED
        }
    }
}
