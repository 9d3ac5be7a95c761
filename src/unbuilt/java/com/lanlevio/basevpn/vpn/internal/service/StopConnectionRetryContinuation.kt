/*
 * Calls stopVpnConnection on the service and adds nothing more.
 */
package com.lanlevio.basevpn.vpn.internal.service

private suspend fun BaseVpnService.stopConnectionRetryContinuation() {
    stopVpnConnection()
}
