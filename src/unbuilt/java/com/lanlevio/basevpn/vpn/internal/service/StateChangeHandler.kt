package com.lanlevio.basevpn.vpn.internal.service

import vpnaction.ActionRequest
import vpnaction.StopAction
import vpnstate.VpnState

/**
 * Forwards a state change and its stop action to the disconnect controller; [ActionRequest] is not used.
 */
internal class StateChangeHandler(
    private val owner: AlwaysOnCoordinatorFactoryDependencies,
) {
    suspend fun handle(label: VpnState, action: StopAction, request: ActionRequest) {
        // Nothing is caught here; failures from the disconnect controller reach the caller.
        owner.disconnectController.handle(label, action)
    }
}
