/*
 * Suspend lambda that starts the tunnel on the controller's secondary session, passing the request
 * cast to ConnectRequest.
 */
package app.vpn.control2

import vpn.VpnConfig as ConnectRequest
import kotlinx.coroutines.CoroutineScope

class ConnectCommandLambda(
    val controller: VpnSessionController,
    val request: Any?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        (controller.secondary as VpnSessionController).launchTunnel(request as ConnectRequest)
    }
}
