/*
 * Every 2 seconds, checks engine.hasVpnTransport while the state is CONNECTED, or CONNECTING with
 * tunnelHealthy set. Two missing checks in a row call manager.recover and end the loop.
 */
package app.tunnel

import android.util.Log
import com.alsazo.app.data.model.VpnState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

/** Watches that the VPN transport stays present. */
internal class TransportHealthCheck(private val manager: VpnManager) {
    suspend fun monitor(scope: CoroutineScope) {
        var consecutiveFailures = 0
        while (scope.isActive) {
            val state = manager.stateFlow.value
            // Any other state ends monitoring quietly, without recovery.
            if (state != VpnState.CONNECTED && !(state == VpnState.CONNECTING && manager.tunnelHealthy)) break
            if (!manager.engine.hasVpnTransport()) {
                consecutiveFailures++
                Log.w("VpnManager", "Transport health check: missing (consecutive=$consecutiveFailures state=$state)")
                // Missing, then present, then missing stays at a count of 1, because a present
                // check resets the count.
                if (consecutiveFailures >= 2) {
                    Log.e("VpnManager", "VPN transport disappeared while session should be alive — starting seamless recovery")
                    manager.recover("VPN transport disappeared")
                    break
                }
            } else {
                consecutiveFailures = 0
            }
            delay(2_000)
        }
    }
}
