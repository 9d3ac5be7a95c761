/*
 * Once a second while connected, publishes the elapsed session seconds and this uid's sent and
 * received bytes, measured from stored baselines.
 */
package com.alsazo.app.vpn

import android.net.TrafficStats
import com.alsazo.app.data.model.VpnState
import kotlinx.coroutines.delay

internal suspend fun VpnManager.monitorTraffic(uid: Int) {
    val startTime = System.currentTimeMillis()
    while (VpnController.stateFlow.value == VpnState.CONNECTED) {
        val elapsed = (System.currentTimeMillis() - startTime) / 1000L
        sessionState.value = elapsed
        val txNow = TrafficStats.getUidTxBytes(uid)
        val rxNow = TrafficStats.getUidRxBytes(uid)
        // A negative value from TrafficStats means unsupported, so the previous total is kept; a
        // count below its baseline shows as 0.
        if (txNow >= 0) txTotalState.value = (txNow - txBytesBase).coerceAtLeast(0L)
        if (rxNow >= 0) rxTotalState.value = (rxNow - rxBytesBase).coerceAtLeast(0L)
        delay(1_000)
    }
}
