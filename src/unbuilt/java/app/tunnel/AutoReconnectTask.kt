/*
 * Waits a delay that doubles with each attempt and then reconnects to the given protocol and
 * server without scrambling. It skips the reconnect if the manager is already connected or
 * connecting, a manual disconnect is running, or no protocol is set. The autoReconnecting flag is
 * set for the wait and cleanup and cleared on every exit path.
 */
package app.tunnel

import android.util.Log
import com.alsazo.app.data.model.VpnProtocol
import com.alsazo.app.data.model.VpnState
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal class AutoReconnectTask(
    private val manager: VpnManager,
    private val protocol: VpnProtocol,
    private val serverId: String
) {
    suspend fun apply2(scope: CoroutineScope) {
        manager.autoReconnecting = true
        val attempt = manager.reconnectAttempts++
        val delayMs = (5_000L shl attempt.coerceAtMost(4)).coerceAtMost(60_000L)
        // Logs the count after the increment, so the first attempt prints 1.
        Log.d("VpnManager", "Auto-reconnect attempt ${manager.reconnectAttempts} in ${delayMs}ms")
        try {
            delay(delayMs)
        } catch (e: CancellationException) {
            manager.autoReconnecting = false
            throw e
        }
        if (manager.state.value == VpnState.CONNECTED || manager.state.value == VpnState.CONNECTING || manager.manualDisconnectInProgress || manager.protocol == null) {
            manager.autoReconnecting = false
            return
        }
        // Clean up engine state before reconnecting
        try {
            manager.engineRef?.disconnect()
            delay(1_000)
        } catch (e: CancellationException) {
            manager.autoReconnecting = false
            return
        } catch (e: Exception) {
            Log.e("VpnManager", "Reconnect cleanup failed: ${e.message}", e)
        }
        manager.autoReconnecting = false
        manager.connectTo(protocol, serverId, tryScrambled = false)
    }
}
