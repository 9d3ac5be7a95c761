package com.alsazo.app.vpn

/**
 * Forwards one of the [VpnManager] flows to the controller, or (for any other
 * kind) disconnects and waits.
 */
private class ExpiryNotifyJob(
    private val kind: Int,
    private val tunnel: VpnController,
) {
    /**
     * Kinds 0, 1 and 2 each collect their own flow, with a collector tagged by that kind.
     */
    suspend fun run() {
        when (kind) {
            0 -> VpnManager.stateFlow.collect(StatusCollector(tunnel, kind))
            1 -> VpnManager.errorFlow.collect(StatusCollector(tunnel, kind))
            2 -> VpnManager.detailFlow.collect(StatusCollector(tunnel, kind))
            else -> tunnel.disconnectAndWait()
        }
    }
}
