package app.vpn.control2

import app.vpn.model.ConnectRequest
import app.vpn.model.DisconnectEvent
import app.vpn.model.DisconnectReason
import app.vpn.model.VpnState2
import app.vpn.telemetry.VpnConnector
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

internal class DisconnectCoroutine(
    private val controller: VpnController,
    private val connectRequest: ConnectRequest,
    private val reason: DisconnectReason,
) {
    suspend fun run(scope: CoroutineScope) {
        controller.stateStore.withLock {

            // Checked after the lock is acquired, so a caller cancelled while waiting for it does
            // nothing.
            scope.ensureActive()
            check(controller.lifecycle.isAlive()) { "VpnController is destroyed" }
            
            val state = controller.stateFlow.value.state
            val connector = controller.stateCoordinator
            // Nothing to stop: only the stop notification is sent, with no protocol stop,
            // disconnect callbacks or trace.
            if (state == VpnState2.DISCONNECTED) {
                withContext(connector.dispatchers.callback()) {
                    connector.onStopNotification()
                }
            } else {
                val t2 = connector.clock.now()
                withContext(connector.dispatchers.callback()) {
                    connector.onDisconnecting(t2, connectRequest)
                }

                // Opens a trace that is closed below even when stopping the protocol returned an
                // error.
                VpnConnector.traceStart(
                    controller.observability,
                    DisconnectEvent.DISCONNECT_CONTROLLER_STOP,
                    connectRequest,
                    message = "controller stop",
                )

                // A non-null result is the error raised while stopping the protocol
                val ex = controller.tunnelSession.stopProtocol(connectRequest)
                val t3 = connector.clock.now()
                withContext(connector.dispatchers.callback()) {
                    connector.onDisconnectAction(reason, t3, connectRequest, ex)
                }

                VpnConnector.traceEnd(
                    controller.observability,
                    DisconnectEvent.DISCONNECT_CONTROLLER_STOP,
                    connectRequest,
                    message = "controller stop completed",
                )

                // Rethrown only after listeners were told and the trace was closed, so both see
                // the stop complete.
                if (ex != null) throw ex
            }
        }
    }
}
