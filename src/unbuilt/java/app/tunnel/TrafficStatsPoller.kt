package app.tunnel

import android.net.TrafficStats
import kotlinx.coroutines.delay

/**
 * Polls [TrafficStats] for the given [uid] once a second and publishes the
 * received and sent byte counts, relative to the engine's baselines, to
 * the engine's flows.
 *
 * Readings the platform reports as unavailable (-1) are skipped.
 */
internal suspend fun trafficStatsPoller(uid: Int, relay: OpenVpnEngine) {
    while (true) {
        // 1-second poll interval
        delay(1000)

        val rxBytes = TrafficStats.getUidRxBytes(uid)
        val txBytes = TrafficStats.getUidTxBytes(uid)

        // A reading of -1 means the count is unavailable, so the previous published value is kept
        // rather than a negative count after subtracting the baseline.
        if (rxBytes != -1L) relay._rxBytes.value = rxBytes - relay.rxBaseline
        if (txBytes != -1L) relay._txBytes.value = txBytes - relay.txBaseline
    }
}
