/*
 * Both wrappers stop the tunnel and the service with preserveState false. Only
 * stopTunnelAndRestore first records a restore intent with the flag false.
 */
package com.alsazo.app.vpn

internal suspend fun SingBoxTunnelService.stopTunnelAndRestore(stopAttemptId: Long, startAttemptId: Long) {
    applyRestoreIntent(preferences, stopAttemptId, false, startAttemptId)
    stopTunnel(stopService = true, preserveState = false, stopAttemptId, startAttemptId)
}

internal suspend fun SingBoxTunnelService.stopTunnelForAttempt(stopAttemptId: Long, startAttemptId: Long) {
    stopTunnel(stopService = true, preserveState = false, stopAttemptId, startAttemptId)
}
