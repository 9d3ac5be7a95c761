/*
 * Refetches the credential for one server for as long as the given attempt stays current, saving
 * each result and then sleeping for the server's suggested interval, clamped to 30–240 seconds
 * (120 if none is given). Ordinary failures retry after 20 seconds. Session or entitlement loss
 * sets a pause message, starts a watchdog and ends the loop.
 */
package com.alsazo.app.vpn

import app.banner.RangeClamp
import diagnostics.DiagnosticsLog
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal suspend fun VpnManager.refreshCredentials(
    initialDelaySec: Int,
    attemptId: Long,
    serverKey: String,
) {
    // Converts the clamped seconds to milliseconds before the first fetch.
    delay(RangeClamp.clamp(initialDelaySec, 30, 240) * 1000L)
    // Checked only between sleeps, so a superseded attempt stops after its current delay finishes.
    while (VpnController.isCurrentAttempt(attemptId)) {
        val refresh = repository.fetchForSureCredential(serverKey)
        refresh.fold(
            onSuccess = { refreshed ->
                runCatching {
                    // A failed save is swallowed, so the loop still waits and fetches again.
                    CredentialStorage.save(context, refreshed)
                }
                delay(RangeClamp.clamp(refreshed.refreshAfterSec ?: 120, 30, 240) * 1_000L)
            },
            onFailure = { error ->
                // Session or entitlement loss ends the refresh loop for good
                if (error is SessionExpiredException || error is ForSureEntitlementException) {
                    DiagnosticsLog.log("VpnManager", "FORSURE credential ended: ${error.javaClass.simpleName}")
                    pauseMessageState.value = if (error is SessionExpiredException) {
                        "Your session ended. Please sign in again."
                    } else {
                        "FORSURE access for this server ended. Choose another server."
                    }
                    // Launched in the manager's scope so the watchdog keeps running after this
                    // function returns.
                    scope.launch { TunnelWatchdog().watch(this@refreshCredentials) }
                    return
                }
                delay(20_000)
            },
        )
    }
}
