/*
 * Starts the service's tunnel for the given epoch. Mode 0 adds a start deadline 30 seconds after
 * elapsedRealtime at launch; other modes pass the request unchanged. It also works as a suspend
 * function taking a CoroutineScope.
 */
package com.alsazo.app.vpn

import android.os.SystemClock

class StartTunnelCoroutine(
    private val service: SingBoxTunnelService,
    private val config: ActiveRequest,
    private val epoch: Long,
    private val mode: Int
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = run()

    suspend fun run() {
        when (mode) {
            0 -> service.startTunnel(
                config.copy(startDeadline = SystemClock.elapsedRealtime() + 30_000L),
                epoch
            )
            else -> service.startTunnel(config, epoch)
        }
    }
}
