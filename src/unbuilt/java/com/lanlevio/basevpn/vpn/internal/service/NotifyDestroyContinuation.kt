/*
 * Stops the resource registry, tagging the stop with the reason "onDestroy".
 */
package com.lanlevio.basevpn.vpn.internal.service

private suspend fun BaseVpnService.notifyDestroyContinuation() =
    resourceRegistry.stop(reason = "onDestroy")
