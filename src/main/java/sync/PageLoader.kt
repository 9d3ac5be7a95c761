/*
 * Makes one attempt through the controller's secondary, cast to VpnSessionManager.
 */
package sync

import app.vpn.control2.VpnSessionController
import app.vpn.control.VpnSessionManager

class PageLoader(private val source: VpnSessionController) {
    suspend operator fun invoke() = (source.secondary as VpnSessionManager).executeWithErrorMapping()
}
