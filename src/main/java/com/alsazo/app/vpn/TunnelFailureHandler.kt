/*
 * Handles a tunnel start that threw. It first marks the service as closing and, unless the error
 * is a plain cancellation, records a startup termination with the authority. It then decides who
 * cleans up: the timeout path if it already claimed this identity, otherwise private protection if
 * it is retained, otherwise this function. In that last case it closes the native runtime and
 * clears the request, and only for the current attempt does it emit a stopped state, report or
 * reset the attempt, and stop the foreground service.
 */
package com.alsazo.app.vpn


import android.app.Service
import android.util.Log
import java.util.concurrent.CancellationException
import kotlinx.coroutines.TimeoutCancellationException

/** Cleans up after a failed tunnel start and reports the failure for the current attempt. */
@Suppress(
    "LongParameterList",
    "TooGenericExceptionCaught",
    "ReturnCount",
    "UNUSED_ANONYMOUS_PARAMETER",
)
internal suspend fun handleTunnelFailure(
    service: SingBoxTunnelService,
    error: Exception,
    request: ActiveRequest,
    startedAt: Long,
    identity: RuntimeIdentity,
) {
    service.closing.set(true)
    service.stopEnhancedPresence(false)
    // TimeoutCancellationException is a subtype of CancellationException, so it is excluded here
    // and handled as a real failure with the timeout message.
    val cancelled = error is CancellationException && error !is TimeoutCancellationException
    var startupStop: Long? = null
    if (!cancelled) {
        service.authority.terminate(
            "startup_failed",
            request.attemptId,
            startedAt,
            null,
        ) { startupStop = service.effects.sequence.incrementAndGet() }
    }

    // The timeout path owns cleanup for an identity it has already expired.
    val timeoutLifecycle = service.timeoutLifecycle
    val timedOut = synchronized(timeoutLifecycle.lock) {
        timeoutLifecycle.startupIdentity == identity
    }
    if (timedOut) return

    if (service.retainPrivateProtection(request, startupStop)) {
        val preferences = service.preferences
        // Reuses the sequence number taken in the terminate callback if there was one, otherwise
        // takes a fresh one.
        val id = startupStop ?: service.effects.sequence.incrementAndGet()
        service.emitState(preferences, request.attemptId, false, id)
        return
    }

    service.closeNativeRuntime()
    service.activeRequest = null

    // Only the currently selected attempt reports its failure.
    if (!VpnController.isCurrentAttempt(request.attemptId)) return
    val preferences = service.preferences
    val id = startupStop ?: service.effects.sequence.incrementAndGet()
    service.emitState(preferences, request.attemptId, false, id)
    when {
        // A plain cancellation returns the attempt to idle instead of showing an error.
        cancelled -> {
            VpnController.attempts.updateIfCurrent(request.attemptId) { it.idle() }
        }
        // Not cancelled, yet terminate never ran its callback, so only a warning is logged and no
        // message is shown.
        startupStop == null -> {
            Log.w(
                "SingBoxTunnelService",
                "VPN startup failure after Stop/terminal: ${error.javaClass.simpleName}",
            )
        }
        else -> {
            VpnController.runIfCurrent(
                request.attemptId,
                if (error is TimeoutCancellationException) {
                    "Connection timed out after 30 seconds. Try another server or mode."
                } else {
                    "VPN could not reach the internet. Try another server or connection mode."
                },
            )
            Log.w(
                "SingBoxTunnelService",
                "VPN connection failed: ${error.javaClass.simpleName}",
            )
        }
    }
    service.stopForeground(Service.STOP_FOREGROUND_REMOVE)
    service.stopSelf()
}
