/*
 * Stops the VPN for one connect request under the same stateStore mutex used for connecting, so a
 * stop cannot overlap a start. If the state is already DISCONNECTED, it runs only
 * StopNotificationAction. Otherwise it marks the state disconnecting, stops the protocol inside a
 * traced span, and passes the outcome and reason to DisconnectAction. An error from stopping the
 * protocol is rethrown only after the span has been closed.
 */
package app.vpn.control2

import app.runtime.Clock
import app.runtime.VpnDispatchers
import app.vpn.state.ConnectRequest
import app.vpn.state.LifecycleEvent as DisconnectEvent
import app.vpn.status.VpnStatus as DisconnectReason
import com.alsazo.app.data.model.VpnState as VpnState2
import app.observability.Observability as VpnConnector
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

internal class DisconnectCoroutine(
    private val controller: VpnController,
    private val connectRequest: ConnectRequest,
    private val reason: DisconnectReason,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = run(scope)

    suspend fun run(scope: CoroutineScope) {
        controller.stateStore.withLock {

            scope.ensureActive()
            check(controller.job.isActive) { "VpnController is destroyed" }
            
            val state = (controller.stateFlow.value as VpnControllerState).stateValue
            val connector = controller.stateCoordinator
            // With nothing connected, this branch skips the tunnel call and the trace span
            // altogether.
            if (state == VpnState2.DISCONNECTED) {
                withContext((connector.scope as VpnDispatchers).callback(), StopNotificationAction(connector, null) as suspend CoroutineScope.() -> Any?)
            } else {
                val t2 = (connector.eventBus as Clock).now()
                withContext((connector.scope as VpnDispatchers).callback(), MarkDisconnectingAction(connector, t2, connectRequest, null) as suspend CoroutineScope.() -> Any?)

                VpnConnector.traceStart(
                    controller.observability,
                    DisconnectEvent.DISCONNECT_CONTROLLER_STOP,
                    connectRequest,
                    message = "controller stop",
                )

                // A non-null result is the error raised while stopping the protocol
                val ex = controller.tunnelSession.stopProtocol(connectRequest) as Throwable?
                val t3 = (connector.eventBus as Clock).now()
                // ex is null on success, so this one action call covers both a clean stop and a
                // failed one.
                withContext((connector.scope as VpnDispatchers).callback(), DisconnectAction(connector, reason, t3, connectRequest, ex, null) as suspend CoroutineScope.() -> Any?)

                VpnConnector.traceEnd(
                    controller.observability,
                    DisconnectEvent.DISCONNECT_CONTROLLER_STOP,
                    connectRequest,
                    message = "controller stop completed",
                )

                // Throwing only here means traceEnd has already run, so the span is closed even
                // when stopping failed.
                if (ex != null) throw ex
            }
        }
    }
}
