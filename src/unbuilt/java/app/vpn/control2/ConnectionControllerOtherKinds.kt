package app.vpn.control2

import app.core.StatePublishers
import ads.events.ValueHolder
import app.mapping.StateMapper
import app.trace.VpnTracer
import app.vpn.state.LifecycleEvent
import app.vpn.state.TraceContext
import com.alsazo.app.data.model.VpnState
import vpn.state.VpnStateHolder
import com.lanlevio.basevpn.vpn.internal.service.ServiceNotifier
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The members of ConnectionController that belong to the VPN service host's state coordinator
 * (its constructor and setState), moved here unchanged so that the state holder's command
 * executor (connect, disconnect and the readiness wait) compiles on its own. Not built.
 */
class ConnectionControllerOtherKinds {
    @JvmField val scope: Any?
    @JvmField val serviceBinder: Any?
    @JvmField val readinessWaiter: Any?
    @JvmField val metrics: Any?
    @JvmField val eventBus: Any?
    @JvmField val logger: Any?
    @JvmField val config: Any?
    @JvmField val commandRunner: Any?
    @JvmField val disconnecting: Any?

    /**
     * Setting up through this constructor supports setState only; connect, disconnect and
     * waitForService cast these same fields to other types.
     */
    constructor(dependencies: VpnControllerStateCoordinatorDependencies) {
        scope = dependencies.scope
        serviceBinder = dependencies.notifier
        readinessWaiter = dependencies.publishers
        metrics = dependencies.metrics
        eventBus = dependencies.eventBus
        logger = dependencies.logger
        config = dependencies.config
        commandRunner = dependencies.stateFlow
        disconnecting = dependencies.tracerHolder
    }

    /**
     * Requires the coordinator constructor, since commandRunner, disconnecting, readinessWaiter
     * and serviceBinder are cast to its types.
     */
    fun setState(
        state: VpnState,
        timestamp: Long,
        detailKey: String? = null,
        trace: TraceContext? = null
    ) {
        @Suppress("UNCHECKED_CAST")
        val stateFlow = commandRunner as MutableStateFlow<VpnStateHolder>
        // Setting the same state again does nothing, so a new timestamp or detailKey alone is
        // never published.
        if (stateFlow.value.stateValue != state) {
            val holder = VpnStateHolder(
                stateValue = state,
                updatedAtMs = timestamp,
                detailKey = detailKey
            )
            // The flow is updated before tracing and broadcasts, so anything they reach already
            // reads the new state.
            stateFlow.value = holder
            val tracer = (disconnecting as ValueHolder).value as VpnTracer
            // Tracing happens only when a trace is given; CONNECTING and DISCONNECTING are never
            // traced.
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
                }
            }
            // The broadcast and the notifier each have their own runCatching, so a failure in one
            // is logged and the other still runs.
            runCatching {
                val publishers = readinessWaiter as StatePublishers
                val coordinatorState = StateMapper.toConnectionState(state)
                publishers.updater.update(coordinatorState)
                publishers.dispatcher.dispatchConnectionState(coordinatorState, timestamp, detailKey)
            }.onFailure { error ->
                tracer.error("VpnController broadcast error for $state", error)
            }
            runCatching {
                (serviceBinder as ServiceNotifier).notifyStateChanged(holder)
            }.onFailure { error ->
                tracer.error("VpnController notifier error for $state", error)
            }
        }
    }

}
