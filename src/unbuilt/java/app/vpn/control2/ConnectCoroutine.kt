package app.vpn.control2

import app.vpn.model.ConnectRequest
import app.vpn.model.VpnState2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

internal class ConnectCoroutine(
    private val controller: VpnController,
    private val request: ConnectRequest,
    private val requestTag: Any?,
) {
    suspend fun run(scope: CoroutineScope) {
        controller.stateStore.withLock {
            // Checked after the lock is acquired, so a caller cancelled while waiting for it does
            // nothing.
            scope.ensureActive()
            check(controller.lifecycle.isAlive()) { "VpnController is destroyed" }
            
            val connector = controller.stateCoordinator
            val currentState = controller.stateFlow.value.state
            
            // Checked under the lock; a connect rejected here changes no state and sends no
            // callback.
            if (currentState == VpnState2.CONNECTING || 
                currentState == VpnState2.CONNECTED
            ) {
                throw IllegalStateException("VPN is already connecting or connected")
            }

            val t1 = connector.clock.now()
            // Callbacks run on the callback dispatcher while the state lock is still held.
            withContext(connector.dispatchers.callback()) {
                connector.onConnecting(t1, request)
            }

            // A non-null result is the error that made the tunnel start fail
            val e = controller.tunnelSession.startTunnel(requestTag, request)
            // Listeners hear about the failure before the error propagates to the caller.
            if (e != null) {
                val t2 = connector.clock.now()
                withContext(connector.dispatchers.callback()) {
                    connector.onConnectionFailed(t2, request, e)
                }
                throw e
            }

            val t3 = connector.clock.now()
            withContext(connector.dispatchers.callback()) {
                connector.onConnected(t3, request)
            }
        }
    }
}
