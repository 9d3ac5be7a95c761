/*
 * Restores the VPN tunnel after a broadcast, then writes a DataStore value. The restore path reads
 * the app's preferences through the Hilt entry point and decides whether to restore. It restores
 * when system always-on VPN is enabled, or when auto-reconnect, keepVpnConnected and a stored
 * verified-session flag are all true, and only if the auth token is non-blank. The write helper
 * bumps the store version, checks that the write scope is open, writes the data and can push it
 * into the in-memory cache.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.alsazo.app.vpn

import android.content.BroadcastReceiver
import android.content.Context
import android.util.Log
import dagger.hilt.android.EntryPointAccessors
import kotlinx.coroutines.flow.first
import alwayson.isAlwaysOnVpn
import java.util.concurrent.atomic.AtomicInteger
import kotlin.jvm.internal.Ref

internal suspend fun receiverRestoreContinuation(
    context: Context,
    action: String,
    pending: BroadcastReceiver.PendingResult,
) {
    try {
        val entryPoint = EntryPointAccessors.fromApplication(
            context.applicationContext,
            ReceiverEntryPoint::class.java,
        )
        val preferences = entryPoint.preferencesProvider.get()
        val keepConnected = preferences.autoReconnect.first()
        val alwaysOn = preferences.keepVpnConnected.first()
        val alwaysOnVpnEnabled = isAlwaysOnVpn(context)
        // The verified flag is read only when keepVpnConnected is true, and a missing key counts
        // as false.
        val verifiedSessionRecovery = alwaysOn &&
            context.getSharedPreferences("verified_vpn_session", Context.MODE_PRIVATE)
                .getBoolean("verified", false)
        // Example: always-on off, autoReconnect true, keepVpnConnected true and verified true
        // gives a restore, while the same settings with verified false skip it.
        val shouldRestore = alwaysOnVpnEnabled || (keepConnected && verifiedSessionRecovery)
        // The token is the flow's current value, not awaited like the two settings above.
        val token = preferences.authToken.value
        val tokenAvailable = !token.isNullOrBlank()
        if (shouldRestore && tokenAvailable) {
            Log.d("VpnRestoreReceiver", "Received $action; requesting VPN restore")
            entryPoint.vpnManager
                .get()
                .restoreTunnel(action, false)
        } else {
            Log.d(
                "VpnRestoreReceiver",
                "Skipping restore for $action: autoReconnect=$keepConnected " +
                    "keepVpnConnected=$alwaysOn alwaysOnVpnEnabled=$alwaysOnVpnEnabled " +
                    "tokenPresent=$tokenAvailable",
            )
        }
    } catch (throwable: Exception) {
        Log.e(
            "VpnRestoreReceiver",
            "Failed to restore VPN after broadcast: ${throwable.message}",
            throwable,
        )
    } finally {
        // Runs on restore, skip and failure alike, so the broadcast's pending result is always
        // released.
        pending.finish()
    }
}

private suspend fun receiverCounterContinuation(
    newVersion: Ref.IntRef,
    store: androidx.datastore.core.DataStoreImpl<Any?>,
    newData: Any?,
    updateCache: Boolean,
    scope: androidx.datastore.core.FileWriteScope<Any?>,
) {
    // The version is taken before the write so the cached Data carries the same version as the
    // file.
    newVersion.element = store.storageConnection.coordinator.incrementAndGetVersion()
    // Any failure from checkNotClosed surfaces as an IllegalStateException with a fixed message.
    if (runCatching { scope.checkNotClosed() }.isFailure) {
        throw IllegalStateException("This scope has already been closed.")
    }
    scope.writeData(newData)
    if (updateCache) {
        // Null data is cached with hash 0.
        store.inMemoryCache.tryUpdate(androidx.datastore.core.Data(newData, newData?.hashCode() ?: 0, newVersion.element))
    }
}
