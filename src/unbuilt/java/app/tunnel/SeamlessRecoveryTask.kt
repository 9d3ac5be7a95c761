/*
 * Restarts the connection in place. It cancels the manager's background jobs, clears the pending
 * server, reports CONNECTING, calls stopWithReason, waits half a second and reconnects to the same
 * server and protocol without scrambling. A manual disconnect seen before the start or after the
 * pause aborts it, and a failed reconnect is logged, not thrown.
 */
package app.tunnel

import android.util.Log
import com.alsazo.app.data.model.VpnProtocol
import com.alsazo.app.data.model.VpnState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal class SeamlessRecoveryTask(
    private val manager: VpnManager,
    private val reason: String,
    private val serverId: String,
    private val protocol: VpnProtocol
) {
    suspend fun apply2(scope: CoroutineScope) {
        if (manager.manualDisconnectInProgress) {
            Log.d("VpnManager", "Skipping recovery launch because manual disconnect is in progress")
            return
        }

        Log.w("VpnManager", "Starting seamless recovery: $reason serverId=$serverId protocol=$protocol")

        // Cancel all running jobs
        manager.trafficJob?.cancel()
        manager.statsJob?.cancel()
        manager.watchdogJob?.cancel()
        manager.monitorJob?.cancel()
        manager.stateWatchJob?.cancel()

        manager.pendingServer.value = null

        manager.state.value = VpnState.CONNECTING

        manager.stopWithReason(reason)

        delay(500)

        // Checked again because a manual disconnect may begin during the 500 ms pause.
        if (manager.manualDisconnectInProgress) {
            Log.d("VpnManager", "Skipping recovery reconnect because manual disconnect is in progress")
            return
        }

        try {
            manager.connectTo(protocol, serverId, tryScrambled = false)
        } catch (e: Throwable) {
            Log.e("VpnManager", "Seamless recovery failed: ${e.message}", e)
        }
    }
}
