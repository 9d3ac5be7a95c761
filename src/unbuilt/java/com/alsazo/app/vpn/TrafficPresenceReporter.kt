package com.alsazo.app.vpn

import android.net.TrafficStats
import kotlinx.coroutines.delay

/**
 * Periodic UID traffic stats reporter.
 *
 * Reports rx/tx byte deltas against a baseline every 25 s through the
 * service's enhanced presence reporter. Counters never go below the baseline.
 */
internal class TrafficPresenceReporter(
    private val uid: Int,
    private val baselineRxBytes: Long,
    private val baselineTxBytes: Long,
    private val service: SingBoxTunnelService,
    private val presenceUserId: String,
    private val presenceSessionId: String,
) {
    suspend fun run() {
        while (true) {
                // Readings below the baseline, including TrafficStats.UNSUPPORTED (-1), clamp to
                // the baseline and report 0.
                var rx = TrafficStats.getUidRxBytes(uid).coerceAtLeast(baselineRxBytes)
                var tx = TrafficStats.getUidTxBytes(uid).coerceAtLeast(baselineTxBytes)
                // Totals are cumulative since the baseline. For example, a baseline of 1000 with a
                // reading of 4500 reports 3500.
                service.enhancedPresenceReporter.sendHeartbeat(
                    connectionId = presenceUserId,
                    serverId = presenceSessionId,
                    appVersion = "2.16.21",
                    rxBytes = (rx - baselineRxBytes).coerceAtLeast(0L),
                    txBytes = (tx - baselineTxBytes).coerceAtLeast(0L),
                )
            // The first heartbeat is sent immediately, then one every 25 s.
            delay(25_000L)
        }
    }
}
