package com.lanlevio.basevpn.vpn.internal.service

import ipc.StopRequest

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import vpnaction.StopAction
import vpncommand.toDispatchAction

/**
 * Stops the VPN if it is running. Stops are serialised through an owned [Mutex] and the stop
 * condition is checked again under the lock. A failure while resolving or dispatching the stop
 * is logged when `force` is set and rethrown otherwise; cancellation is always rethrown.
 */
class VpnStopper(
    deps: StopCoordinatorDependencies,
) {
    private val settings = deps.settings
    private val connectionState = deps.connectionState
    private val actionDispatcher = deps.actionDispatcher
    private val serviceRef = deps.serviceRef
    private val logger = deps.logger
    private val stopCondition = deps.stopCondition
    private val isRunning = deps.isRunning
    private val mutex = Mutex()

    suspend fun stopVpnIfRunning(request: StopRequest, force: Boolean) {
        // A quick check before logging and locking, so a stop while not running does nothing.
        if (!isRunning()) return
        settings.invoke("stop VPN (${request.toFacts()})")
        mutex.withLock {
            // Checked under the lock so callers queued behind an earlier stop return once the
            // condition holds.
            if (stopCondition()) return
            try {
                val decision = BaseVpnService.getAlwaysOnCoordinator(serviceRef)
                    .resolveReclaim(request, connectionState.value)
                // A non-null decision aborts the stop as an IllegalStateException, which the force
                // rule below then logs or rethrows.
                if (decision != null) error(decision)
                val action = when (request) {
                    StopRequest.KILL_SWITCH -> StopAction.Revoke
                    StopRequest.USER -> StopAction.Restart
                    else -> StopAction.Disconnect
                }
                actionDispatcher.disconnect(action.toDispatchAction())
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
