/*
 * Starts the tunnel handle of the coordinator from ensureAlwaysOnCoordinatorInitialized, passing
 * the start parameters' config and operation id.
 */
package com.lanlevio.basevpn.vpn.internal.service

import ipc.StartParams

private suspend fun BaseVpnService.forwardCoordinatorCallContinuation(input: StartParams) {
    ensureAlwaysOnCoordinatorInitialized().tunnelHandle.start(input.config, input.operationId)
}
