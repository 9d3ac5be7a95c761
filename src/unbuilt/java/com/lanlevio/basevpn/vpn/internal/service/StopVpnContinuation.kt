/*
 * Calls stopVpn on the service and returns nothing.
 */
package com.lanlevio.basevpn.vpn.internal.service

private suspend fun BaseVpnService.stopVpnContinuation() {
    stopVpn()
}
