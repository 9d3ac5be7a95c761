/*
 * Tears the tunnel down once the connection is terminal, but only for the current attempt and
 * runtime epoch; any mismatch returns without effect. Under the lifecycle mutex it applies the
 * restore intent, marks the service closing and stops presence. It shuts the service down fully
 * only when private protection cannot be retained.
 */
package com.alsazo.app.vpn

import android.app.Service.STOP_FOREGROUND_REMOVE
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.sync.withLock

/**
 * Tears the tunnel down after the connection reached the terminal phase,
 * provided the attempt and runtime epoch are still the current ones.
 */
private class TunnelStopper(
    private val service: SingBoxTunnelService,
    private val request: ActiveRequest,
    private val requestId: Long,
    private val ref: Ref.LongRef,
) {
    suspend fun run() {
        // Holding the mutex makes the checks and the teardown one step with respect to other code
        // that locks the same mutex.
        service.lifecycleMutex.withLock {
            val authoritySnapshot = service.authority.snapshot()
            // The epoch is compared with requestId, while the later calls pass ref.element as read
            // at each call.
            if (authoritySnapshot.attemptId != request.attemptId ||
                authoritySnapshot.runtimeEpoch != requestId ||
                authoritySnapshot.phase != ConnectionPhase.TERMINAL
            ) return
            val activeRequest = service.activeRequest ?: return
            if (activeRequest.attemptId != request.attemptId) return
            RestoreIntentHelper.applyRestoreIntent(
                service,
                service.preferences,
                request.attemptId,
                false,
                ref.element,
            )
            service.closing.set(true)
            service.stopEnhancedPresence(flush = false)
            // When retention succeeds, this method closes nothing further.
            if (!service.retainPrivateProtection(request, ref.element)) {
                service.closeNativeRuntime()
                service.activeRequest = null
                VpnController.runIfCurrent(
                    request.attemptId,
                    "VPN connection was lost. Please tap Connect to retry."
                )
                service.stopForeground(STOP_FOREGROUND_REMOVE)
                service.cancelStatus(ref.element)
                service.stopSelf()
            }
        }
    }
}
