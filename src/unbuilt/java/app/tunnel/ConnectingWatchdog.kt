/*
 * After 25 seconds, abandons an attempt that is still CONNECTING for the same server and protocol
 * and has no VPN transport. It stops the attempt, clears the pending server and marks the state
 * DISCONNECTED.
 */
package app.tunnel

import android.util.Log
import com.alsazo.app.data.model.VpnProtocol
import com.alsazo.app.data.model.VpnState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal class ConnectingWatchdog(
    private val manager: VpnManager,
    private val serverId: String,
    private val protocol: VpnProtocol
) {
    suspend fun apply2(scope: CoroutineScope) {
        delay(25000L)
        if (manager.state.value != VpnState.CONNECTING) return
        // Exits if the server or protocol has changed, so a newer attempt is not cancelled.
        if (manager.currentServer != serverId || manager.protocol != protocol) return
        // Leave the connection alone while a VPN transport exists
        if (manager.engine.hasVpnTransport()) return
        Log.e("VpnManager", "VPN stuck in CONNECTING for 25000ms on server=$serverId")
        manager.stopWithReason("stuck in CONNECTING for 25000ms")
        manager.pendingServer.value = null
        manager.state.value = VpnState.DISCONNECTED
    }
}
