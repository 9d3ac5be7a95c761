package com.alsazo.app.vpn

/**
 * Forwards one of the [VpnManager] flows to the controller, or (for any other
 * kind) disconnects and waits.
 */
internal class ExpiryNotifyJob(
    private val kind: Int,
    private val tunnel: VpnManager,
) {
    /**
     * Kinds 0, 1 and 2 each collect their own flow, with a collector tagged by that kind.
     */
    suspend fun run() {
        when (kind) {
            0 -> VpnController.stateFlow.collect(TunnelStatusCollector(tunnel, kind))
            1 -> VpnController.errorFlow.collect(TunnelStatusCollector(tunnel, kind))
            2 -> VpnController.detailFlow.collect(TunnelStatusCollector(tunnel, kind))
            else -> tunnel.disconnectAndWait()
        }
    }
}
