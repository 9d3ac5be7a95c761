package app.tunnel

import android.util.Log
import java.net.InetSocketAddress
import java.net.Socket
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withTimeout

/** Periodically validates that the tunnel for the given label stays usable. */
internal class TunnelValidator(
    private val manager: VpnManager,
    private val label: String,
) {
    suspend fun validate(scope: CoroutineScope) {
        delay(5_000)
        var consecutiveIpFailures = 0
        while (scope.isActive && manager.activeLabel == label && manager.tunnelFile != null) {
            val hasVpnTransport = manager.engine.hasVpnTransport()
            val ipProbeSucceeded = if (hasVpnTransport) {
                runCatching {
                    Socket().use { s ->
                        s.connect(InetSocketAddress("1.1.1.1", 443), 12_000)
                        s.isConnected
                    }
                }.onFailure { e ->
                    Log.w("VpnManager", "Tunnel validation IP probe failed for $label: ${e.message}")
                }.getOrDefault(false)
            } else {
                false
            }
            val apiSucceeded = if (hasVpnTransport) {
                runCatching {
                    // A timeout throws here, runCatching catches it, and the probe counts as
                    // false.
                    withTimeout(12_000) { TransportAvailabilityCheck(manager).isAvailable() }
                }.onFailure { e ->
                    Log.w("VpnManager", "Tunnel validation API probe failed for $label: ${e.message}")
                }.getOrDefault(false)
            } else {
                false
            }
            val healthy = hasVpnTransport && (ipProbeSucceeded || apiSucceeded)

            Log.d(
                "VpnManager",
                "Tunnel validation for $label: hasTransport=$hasVpnTransport ipOk=$ipProbeSucceeded apiOk=$apiSucceeded healthy=$healthy failures=$consecutiveIpFailures",
            )

            if (healthy) {
                consecutiveIpFailures = 0
                // TransportHealthCheck reads this flag to keep watching during CONNECTING.
                manager.tunnelHealthy = true
                delay(5_000)
                continue
            }

            consecutiveIpFailures++
            val threshold = if (hasVpnTransport) 4 else 1
            if (consecutiveIpFailures >= threshold) {
                val msg = if (hasVpnTransport) "VPN tunnel validation failed" else "VPN transport disappeared"
                Log.e("VpnManager", "$msg for $label; starting seamless recovery")
                manager.recover(msg)
                break
            }

            // Failed rounds wait 4 s, while healthy rounds wait 5 s.
            delay(4_000)
        }
    }
}
