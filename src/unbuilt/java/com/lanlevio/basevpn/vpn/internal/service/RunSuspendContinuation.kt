/*
 * Passes the request unchanged to g.
 */
package com.lanlevio.basevpn.vpn.internal.service

import app.coroutines.U_2
import app.coroutines.g

private suspend fun ResourceRegistry.runSuspendContinuation(request: U_2) {
    g(request)
}
