/*
 * Under the lifecycle lock, acts only if attemptId is still current. It stops presence and records
 * the restore intent. Unless the active request is kept for private protection, it also closes the
 * runtime, ends the attempt and stops the foreground service.
 */
package com.alsazo.app.vpn

import android.app.Service
import kotlinx.coroutines.sync.withLock

suspend fun SingBoxTunnelService.disconnectTunnel(attemptId: Long, startAttemptId: Long) {
    lifecycleMutex.withLock {
        if (!VpnController.isCurrentAttempt(attemptId)) return
        stopEnhancedPresence(flush = false)
        applyRestoreIntent(preferences, attemptId, false, startAttemptId)
        val request = activeRequest
        if (request == null || !retainPrivateProtection(request, startAttemptId)) {
            closeNativeRuntime()
            activeRequest = null
            VpnController.closeAttempt(attemptId, "Sign in again to connect.")
            stopForeground(Service.STOP_FOREGROUND_REMOVE)
            stopSelf()
        }
    }
}
