package com.alsazo.app.vpn

import android.content.Context
import android.util.Log
import app.flow.AuthManager
import kotlinx.coroutines.CompletableDeferred

/**
 * Applies a restore-VPN intent through the VpnManager restore bus and waits
 * for the bus to report whether it was applied.
 */
object RestoreIntentHelper {
    private const val TAG = "RestoreIntent"

    /** Status publisher bound to [VpnManager.publish]. */
    val statusPublisher = StatusPublisher(VpnController.attempts::updateIfCurrent)

    /**
     * Queues a restore on the bus under [revision] and suspends until it
     * reports its outcome. Returns true only when the restore was applied.
     */
    @JvmStatic
    suspend fun applyRestoreIntent(
        context: Context,
        authManager: AuthManager,
        sessionEpoch: Long,
        tokenVerified: Boolean,
        revision: Long,
    ): Boolean {
        // null is a third outcome. It returns false like a rejection, but it is not logged.
        val completion = CompletableDeferred<Boolean?>()
        VpnController.scope.queue.trySend(
            RestoreCommand(
                RestoreSource.RESTORE,
                revision,
                { authManager.restoreVpn(context, sessionEpoch, tokenVerified) },
                { applied -> completion.complete(applied) },
            ),
        )
        // This suspends until the bus invokes the completion callback for this command.
        val applied = completion.await()
        if (applied == false) {
            Log.w(TAG, "restore intent not applied (rev=$revision verified=$tokenVerified)")
        }
        return applied == true
    }

    /**
     * Each unverified restore takes a fresh revision from the bus counter, always with
     * tokenVerified=false.
     */
    suspend fun applyUnverifiedRestoreIntent(
        context: Context,
        authManager: AuthManager,
        sessionEpoch: Long,
    ): Boolean =
        applyRestoreIntent(
            context = context,
            authManager = authManager,
            sessionEpoch = sessionEpoch,
            tokenVerified = false,
            revision = VpnController.scope.sequence.incrementAndGet(),
        )

}
