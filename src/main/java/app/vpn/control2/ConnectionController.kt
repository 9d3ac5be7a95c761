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
import controllerstate.toConnectionState
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Handles connection lifecycle operations (start service, execute CONNECT/DISCONNECT, publish state changes).
 * The state-coordinator constructor stores that role's dependencies in the same fields:
 * the notifier, the state publishers, the state flow and the tracer holder.
 */
class ConnectionController {
    /**
     * Fields are untyped because the two constructors store different roles in them; each method
     * casts a field to the type its role needs.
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

    /**
     * Setting up through this constructor supports setState only; connect, disconnect and
     * waitForService cast these same fields to other types.
     */
    constructor(dependencies: VpnControllerStateCoordinatorDependencies) {
        scope = dependencies.dispatchers
        serviceBinder = dependencies.notifier
        readinessWaiter = dependencies.broadcaster
        metrics = dependencies.disconnectMetadata
        eventBus = dependencies.clock
        logger = dependencies.stopSelfRequester
        config = dependencies.isUiBound
        commandRunner = dependencies.stateFlow
        disconnecting = dependencies.transitionReporter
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
            val tracer = (disconnecting as ValueHolder).target as VpnTracer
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
                    // The newest app's own phases; the controller never enters them.
                    else -> {}
                }
            }
            // The broadcast and the notifier each have their own runCatching, so a failure in one
            // is logged and the other still runs.
            runCatching {
                val publishers = readinessWaiter as StatePublishers
                val coordinatorState = state.toConnectionState()
                (publishers.primary as ConnectionStateHolder).update(coordinatorState)
                @Suppress("UNCHECKED_CAST")
                (publishers.secondary as (ConnectionState, Long, String?) -> Unit)(coordinatorState, timestamp, detailKey)
            }.onFailure { error ->
                tracer.error("VpnController broadcast error for $state", error)
            }
            runCatching {
                (serviceBinder as ServiceNotifier).foregroundNotifier.updateNotification(holder.stateValue)
            }.onFailure { error ->
                tracer.error("VpnController notifier error for $state", error)
            }
        }
    }

}
