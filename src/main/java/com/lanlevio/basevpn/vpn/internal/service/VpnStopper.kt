package com.lanlevio.basevpn.vpn.internal.service

import com.lanlevio.basevpn.vpn.internal.service.StopReason as StopRequest
import app.vpn.alwayson.AlwaysOnController
import app.vpn.state.FlowSpec

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Stops the VPN if it is running. Stops are serialised through an owned [Mutex] and the stop
 * condition is checked again under the lock. A failure while resolving or dispatching the stop
 * is logged when `force` is set and rethrown otherwise; cancellation is always rethrown.
 */
class VpnStopper(
    deps: StopCoordinatorDependencies,
) {
    private val settings = deps.ensureServiceActive
    private val connectionState = deps.connectionStateManager.state
    private val actionDispatcher = deps.disconnectUseCase
    private val serviceRef = deps.ensureAlwaysOnCoordinator
    private val logger = deps.logger
    private val stopCondition = deps.isDestroying
    private val isRunning = deps.isControllerReady
    private val mutex = Mutex()

    suspend fun stopVpn(request: StopRequest, force: Boolean) {
        // A quick check before logging and locking, so a stop while not running does nothing.
        if (!(isRunning() as Boolean)) return
        settings.invoke("stop VPN (${request.toFacts()})")
        mutex.withLock {
            // Checked under the lock so callers queued behind an earlier stop return once the
            // condition holds.
            if (stopCondition() as Boolean) return
            try {
                val decision = (serviceRef() as AlwaysOnController)
                    .resolveReclaim(request, connectionState.value)
                // A non-null decision aborts the stop as an IllegalStateException, which the force
                // rule below then logs or rethrows.
                if (decision != null) error(decision)
                val action = when (request) {
                    StopRequest.REVOKE -> "revoke"
                    StopRequest.RESTART -> "restart"
                    else -> "disconnect"
                }
                actionDispatcher.disconnect(FlowSpec(action))
            } catch (error: CancellationException) {
                throw error
            } catch (error: Exception) {
                if (force) {
                    // Forced stop: log the failure instead of rethrowing it.
                    logger.error("BaseVpnService stop(${request.toFacts()}) failed: $error")
                } else {
                    // A requested VPN exit must not be swallowed: rethrow the stop failure.
                    throw error
                }
            }
        }
    }
}
