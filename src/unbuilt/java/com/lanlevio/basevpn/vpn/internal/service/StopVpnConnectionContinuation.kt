/*
 * Delegates directly to the service's stopVpnConnection with no extra handling.
 */
package com.lanlevio.basevpn.vpn.internal.service

private suspend fun BaseVpnService.stopVpnConnectionContinuation() {
    stopVpnConnection()
}
