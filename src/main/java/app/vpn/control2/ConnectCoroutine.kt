/*
 * Starts the tunnel for one connect request while holding the controller's stateStore mutex, so it
 * cannot interleave with disconnects or state changes that lock the same mutex. It stops early if
 * the scope is cancelled, the controller job is inactive, or the state is already CONNECTING or
 * CONNECTED. It marks the state connecting, starts the tunnel, and then marks it connected or
 * reports the failure. Each state action runs on the callback dispatcher with a timestamp read
 * just before it.
 */
package app.vpn.control2

import app.runtime.Clock
import app.runtime.VpnDispatchers
import app.vpn.state.ConnectRequest
import com.alsazo.app.data.model.VpnState as VpnState2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

/**
 * Implements the suspend function type, so an instance can be passed directly wherever a suspend
 * (CoroutineScope) -> Unit block is expected.
 */
internal class ConnectCoroutine(
    private val controller: VpnController,
    private val request: ConnectRequest,
    private val requestTag: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = run(scope)

    suspend fun run(scope: CoroutineScope) {
        controller.stateStore.withLock {
            scope.ensureActive()
            check(controller.job.isActive) { "VpnController is destroyed" }
            
            val connector = controller.stateCoordinator
            val currentState = (controller.stateFlow.value as VpnControllerState).stateValue
            
            if (currentState == VpnState2.CONNECTING || 
                currentState == VpnState2.CONNECTED
            ) {
                throw IllegalStateException("VPN is already connecting or connected")
            }

            val t1 = (connector.eventBus as Clock).now()
            withContext((connector.scope as VpnDispatchers).callback(), MarkConnectingAction(connector, t1, request, null) as suspend CoroutineScope.() -> Any?)

            // A non-null result is the error that made the tunnel start fail
            val e = controller.tunnelSession.startTunnel(requestTag, request) as Throwable?
            if (e != null) {
                val t2 = (connector.eventBus as Clock).now()
                withContext((connector.scope as VpnDispatchers).callback(), HandleConnectionFailureAction(connector, t2, request, e, null) as suspend CoroutineScope.() -> Any?)
                // The failure action runs first, so the error is reported before it reaches the
                // caller.
                throw e
            }

            val t3 = (connector.eventBus as Clock).now()
            withContext((connector.scope as VpnDispatchers).callback(), MarkConnectedAction(connector, t3, request, null) as suspend CoroutineScope.() -> Any?)
        }
    }
}
