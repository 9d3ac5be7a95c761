/*
 * Restores the VPN after a broadcast. It reads settings from the Hilt entry point's
 * authSessionStore and calls vpnManager.restoreVpn(action) only when connect-on-boot,
 * keep-connected and a non-blank token are all present. Any Exception is logged.
 */
package app.tunnel

import android.content.BroadcastReceiver
import android.content.Context
import android.util.Log
import dagger.hilt.android.EntryPointAccessors
import kotlinx.coroutines.flow.first

internal class VpnRestoreJob(
    private val context: Context,
    private val action: String,
    private val pendingResult: BroadcastReceiver.PendingResult,
) {
    suspend fun run() {
        try {
            restore()
        } catch (e: Exception) {
            Log.e(TAG, "Failed to restore VPN after broadcast: ${e.message}", e)
        } finally {
            // The finally block calls finish whether the restore succeeds, is skipped or throws.
            pendingResult.finish()
        }
    }

    private suspend fun restore() {
        val appContext = context.applicationContext
        val entryPoint = EntryPointAccessors.fromApplication(appContext, RelayEntryPoint::class.java)
        val authSessionStore = entryPoint.authSessionStore()
        // first() suspends until the flow emits, then takes that single value.
        val connectOnBoot = authSessionStore.connectOnBoot.first()
        val keepVpnConnected = authSessionStore.keepVpnConnected.first()
        // The token is read from its current value, not awaited like the two settings above.
        val hasToken = !authSessionStore.token.value.isNullOrBlank()

        // If any one of the three is missing, the restore is skipped.
        if (!connectOnBoot || !keepVpnConnected || !hasToken) {
            Log.d(TAG, "Skipping restore for $action: autoReconnect=$connectOnBoot keepVpnConnected=$keepVpnConnected tokenPresent=$hasToken")
            return
        }

        Log.d(TAG, "Received $action; requesting VPN restore")
        val vpnManager = entryPoint.vpnManager()
        vpnManager.restoreVpn(action)
    }

    private companion object {
        const val TAG = "VpnRestoreReceiver"
    }
}
