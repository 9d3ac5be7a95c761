/*
 * Handles the native helper's exit inside the tunnel service's lifecycle mutex. It does nothing
 * unless this session still owns the service, it is not closing, and the request is both the
 * active one and the current attempt. It then claims the terminal state, tears down monitoring,
 * marks closing and applies the restore intent. Only when private protection is not retained does
 * it close the runtime and stop the service.
 */
package com.alsazo.app.vpn

import android.app.Service
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.sync.withLock

private suspend fun SingBoxTunnelService.booleanContinuation2(
    session: TunnelHandle,
    request: ActiveRequest,
    savedId: Long,
) {
    lifecycleMutex.withLock {
        if (synchronized(privateOwner) { privateOwner.owner !== session } || closing.get()) return@withLock
        val active = activeRequest ?: return@withLock
        if (active.attemptId != request.attemptId) return@withLock
        if (!VpnController.isCurrentAttempt(request.attemptId)) return@withLock
        // Filled in by the authority callback once the exit is claimed.
        var statusId = 0L
        // statusId stays 0 unless the claim runs the callback. A failed claim leaves all teardown
        // to whoever claimed first.
        if (!authority.claimTerminal("helper_exit", request.attemptId, savedId, null) { statusId = effects.sequence.incrementAndGet() }) {
            return@withLock
        }
        // Captured before teardown so stopSelf targets the start id seen at this point.
        val previousId = lastStartId
        // Waits for the catalog monitor to finish before the service is marked closing.
        catalogMonitorJob?.cancelAndJoin()
        catalogMonitorJob = null
        deadlineJob?.cancel()
        closing.set(true)
        stopEnhancedPresence(false)
        val authManager = preferences
        RestoreIntentHelper.applyRestoreIntent(this, authManager, request.attemptId, false, statusId)
        val retained = retainPrivateProtection(request, statusId)
        // When protection is retained, activeRequest and the foreground notification stay in
        // place.
        if (!retained) {
            closeNativeRuntime()
            activeRequest = null
            VpnController.runIfCurrent(
                request.attemptId,
                "Custom VPN stopped unexpectedly. Please tap Connect to retry.",
            )
            stopForeground(Service.STOP_FOREGROUND_REMOVE)
            cancelStatus(statusId)
            stopSelf(previousId)
        }
    }
}
