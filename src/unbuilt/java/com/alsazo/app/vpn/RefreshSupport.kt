package com.alsazo.app.vpn

import android.net.TrafficStats

/*
 * What the live refresh loop (TunnelRefreshLoop) asks of the service beyond its own members.
 */

/** The app's received and sent byte totals, 0 where Android does not count per app. */
internal fun SingBoxTunnelService.sampleTraffic(): Pair<Long, Long> {
    val uid = applicationInfo.uid
    return TrafficStats.getUidRxBytes(uid).coerceAtLeast(0L) to TrafficStats.getUidTxBytes(uid).coerceAtLeast(0L)
}

/**
 * Moves sing-box onto path again after a failed window: the default interface is announced anew,
 * so the engine drops the connections it holds on the old route and dials again.
 */
internal fun SingBoxTunnelService.reroute(path: PathSnapshot) {
    paths.listener?.invoke(path)
}
