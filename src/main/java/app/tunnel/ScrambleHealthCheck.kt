/*
 * Watches the scramble relay while the VPN state is CONNECTED and the scope is active, polling
 * every 5 seconds. The relay counts as alive only when it exists, reports running, and has both a
 * local and a remote socket that are not closed. A single dead poll only logs and waits. After two
 * dead polls in a row it calls manager.teardownAndReconnect and then runs resetState on the main
 * dispatcher.
 */
package app.tunnel

import android.util.Log
import com.alsazo.app.data.model.VpnState
import com.alsazo.app.vpn.VpnManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** Monitors the scramble subprocess liveness; triggers recovery on death. */
internal class ScrambleHealthCheck(private val manager: VpnManager) {
    suspend fun monitor(scope: CoroutineScope) {
        var consecutiveFailures = 0
        var recovered = false
        // If the state leaves CONNECTED, the loop ends without any recovery.
        while (scope.isActive && manager.stateFlow.value == VpnState.CONNECTED) {
            val s = manager.scrambleHolder.scrambleRelay
            val lsock = s?.localSocket
            val rsock = s?.remoteSocket
            val isAlive = s != null && s.running && lsock != null && rsock != null &&
                !lsock.isClosed && !rsock.isClosed
            if (isAlive) {
                consecutiveFailures = 0
                delay(5000)
            } else {
                consecutiveFailures++
                Log.w("VpnManager", "Scramble health check: dead (consecutive=$consecutiveFailures)")
                // A dead poll followed by a live one resets the count, so there is no recovery.
                // Two dead polls in a row recover after about 5 s.
                if (consecutiveFailures >= 2) {
                    Log.e("VpnManager", "Scramble subprocess died mid-session — teardown and reconnect")
                    manager.teardownAndReconnect("scramble process died mid-session")
                    recovered = true
                    break
                }
                delay(5000)
            }
        }
        // This is true only after the failure break, not when the loop ends because the scope or
        // state changed.
        if (recovered) {
            withContext(Dispatchers.Main) { resetState(manager) }
        }
    }
}

/**
 * After a teardown: the state becomes DISCONNECTED and the error text is cleared before the
 * reconnect is scheduled (this version's restore of the last tunnel).
 */
internal fun resetState(manager: VpnManager) {
    manager.stateFlow.value = VpnState.DISCONNECTED
    manager.pauseMessageState.value = null
    // The restore is launched without waiting, so resetState returns before restoreTunnel
    // finishes.
    manager.scope.launch { manager.restoreTunnel("scramble_died", ignoreMobileNetworkGate = false) }
}
