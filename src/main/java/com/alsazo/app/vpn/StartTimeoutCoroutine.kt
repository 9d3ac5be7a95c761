/*
 * Runs StartSingBoxCoroutine with a 30-second limit and turns every failure into a user-facing
 * message. If the attempt is still current, it applies the unverified restore intent, logs the
 * message and reports it through StartFailedAction on the attempt gate.
 */
package com.alsazo.app.vpn

import diagnostics.DiagnosticsLog

import com.alsazo.app.data.model.VpnProtocol
import java.util.concurrent.CancellationException
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.withTimeout

class StartTimeoutCoroutine(
    private val manager: VpnManager,
    private val serverId: String,
    private val protocol: VpnProtocol,
    private val sessionId: Long,
    private val tunnelId: Long
) {
    suspend fun run() {
        try {
            withTimeout(30000L) {
                StartSingBoxCoroutine(manager, serverId, protocol, sessionId, tunnelId).run()
            }
        } catch (e: Exception) {
            // Outside cancellation is rethrown; only the timeout counts as a start failure.
            if (e is CancellationException && e !is TimeoutCancellationException) throw e
            // A superseded attempt neither restores nor reports anything.
            if (!VpnController.isCurrentAttempt(sessionId)) return
            RestoreIntentHelper.applyUnverifiedRestoreIntent(manager.context, manager.prefs, sessionId)
            val message = when (e) {
                is TimeoutCancellationException ->
                    "Connection timed out after 30 seconds. Try another server."
                else -> {
                    val raw = e.message.orEmpty()
                    // Raw text is kept only for ServerAccessException or case-insensitive keyword
                    // matches. For example, "This server requires an active Premium plan" contains
                    // "premium" and is shown as is; other messages get the generic text.
                    if (e is ServerAccessException || raw.contains("subscription", true) ||
                        raw.contains("premium", true) || raw.contains("WireGuard", true) ||
                        raw.contains("Enhanced", true)) raw
                    else "Could not start the VPN. Please try another server."
                }
            }
            DiagnosticsLog.log(
                "VpnManager",
                "sing-box start failed protocol=$protocol server=$serverId error=$message"
            )
            VpnController.attemptGate.launch(
                sessionId,
                StartFailedAction(
                    manager = manager,
                    error = message,
                    sessionId = sessionId
                )
            )
        }
    }
}
