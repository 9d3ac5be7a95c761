package com.alsazo.app.vpn

/**
 * Closes the tunnel for [request]; returns false when private protection
 * could not be retained.
 */
class TunnelCloser(
    val service: SingBoxTunnelService,
    private val request: ActiveRequest,
) {
    suspend fun close(requestId: Long): Boolean {
        // Closing is flagged first, and presence then stops without sending a stop request.
        service.closing.set(true)
        service.stopEnhancedPresence(flush = false)
        // If protection can't be retained, returns false without applying the restore intent.
        if (!service.retainPrivateProtection(request, requestId)) return false
        RestoreIntentHelper.applyRestoreIntent(
            service,
            service.preferences,
            request.attemptId,
            false,
            requestId,
        )
        return true
    }
}
