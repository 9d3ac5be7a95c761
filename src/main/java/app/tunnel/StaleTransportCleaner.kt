/*
 * Checks once whether a VPN transport is still up when it should not be and, if so, tears
 * everything down. It triggers when the keep-connected preference is off, or when the manager
 * reports DISCONNECTED. Teardown kills the engine service, stops the scramble holder, clears the
 * saved restore config and stops the restorer's tunnel.
 */
package app.tunnel

import android.content.Context
import android.util.Log
import com.alsazo.app.data.model.VpnState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import app.ui.TunnelRestorer
import com.alsazo.app.vpn.VpnManager

internal class StaleTransportCleaner(
    private val manager: VpnManager,
    private val engine: OpenVpnEngine
) {
    suspend fun apply2(scope: CoroutineScope) {
        val keepOn = manager.prefs.keepVpnConnected.first()
        val transportPresent = engine.hasVpnTransport()

        if (!keepOn && transportPresent) {
            Log.w(
                "VpnManager",
                "Stale VPN transport detected on app init with keepVpnConnected=false — force-killing :openvpn service"
            )
            forceKill()
            // Returns only after a 1.5-second pause following the teardown.
            delay(1500)
        } else if (transportPresent && manager.state.value == VpnState.DISCONNECTED) {
            Log.w(
                "VpnManager",
                "Zombie VPN transport detected on app init — force-killing :openvpn service"
            )
            forceKill()
            delay(1500)
        }
    }

    private fun forceKill() {
        // Each step has its own runCatching, so one failing step does not stop the later cleanup
        // steps.
        runCatching { engine.killStaleService() }
        runCatching { manager.scrambleHolder.stop() }

        // Clear the saved tunnel config
        runCatching {
            // Removes every key in the tunnel_restore preferences; apply() writes them in the
            // background.
            manager.context.getSharedPreferences("tunnel_restore", Context.MODE_MULTI_PROCESS)
                .edit()
                .clear()
                .apply()
            Log.d("TunnelRestorer", "Cleared saved tunnel config")
        }

        runCatching { TunnelRestorer.stopTunnel() }
    }
}
