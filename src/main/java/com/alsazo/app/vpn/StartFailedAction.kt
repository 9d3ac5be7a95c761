package com.alsazo.app.vpn

import com.alsazo.app.data.model.VpnState

/**
 * Ends a start that failed while its attempt is still current (the attempt gate runs it only
 * then): the attempt closes with the error, and the manager shows it.
 */
class StartFailedAction(
    private val manager: VpnManager,
    private val error: String,
    private val sessionId: Long,
) : () -> Unit {
    override fun invoke() {
        VpnController.closeAttempt(sessionId, error)
        manager.stateFlow.value = VpnState.ERROR
        manager.connectedState.value = false
        manager.activeServerState.value = null
        manager.pauseMessageState.value = error
    }
}
