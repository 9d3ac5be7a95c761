/*
 * Refreshes the snapshot of the coordinator from ensureAlwaysOnCoordinatorInitialized.
 */
package com.lanlevio.basevpn.vpn.internal.service

private suspend fun BaseVpnService.startCoordinatorContinuation() {
    ensureAlwaysOnCoordinatorInitialized().refreshSnapshot()
}
