package com.alsazo.app.vpn

import android.content.BroadcastReceiver
import android.content.Context
import android.util.Log
import dagger.hilt.android.EntryPointAccessors
import kotlinx.coroutines.flow.first
import settings.VpnSettings
import java.util.concurrent.atomic.AtomicInteger
import kotlin.jvm.internal.Ref

private suspend fun receiverRestoreContinuation(
    context: Context,
    action: String,
    pending: BroadcastReceiver.PendingResult,
) {
    // The finally block always calls pending.finish(), even after a failure, so the broadcast's
    // PendingResult is released.
    try {
        val entryPoint = EntryPointAccessors.fromApplication(
            context.applicationContext,
            ReceiverEntryPoint::class.java,
        )
        val preferences = entryPoint.preferencesProvider.get()
        val keepConnected = preferences.keepVpnConnected.first()
        val alwaysOn = preferences.alwaysOn.first()
        val alwaysOnVpnEnabled = VpnSettings.isAlwaysOnEnabled(context)
        // The verified_vpn_session flag only counts when alwaysOn is set.
        val verifiedSessionRecovery = alwaysOn &&
            context.getSharedPreferences("verified_vpn_session", Context.MODE_PRIVATE)
                .getBoolean("verified", false)
        // The system always-on setting alone is enough; otherwise both keepConnected and a
        // verified session are required.
        val shouldRestore = alwaysOnVpnEnabled || (keepConnected && verifiedSessionRecovery)
        val token = preferences.token.value
        // A null or blank token blocks the restore whatever the settings say.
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
        pending.finish()
    }
}

private suspend fun receiverCounterContinuation(
    newVersion: Ref.IntRef,
    store: m3.a0_2,
    newData: Any?,
    updateCache: Boolean,
    scope: m3.i0_2,
) {
    // The version is incremented before the closed check, so a closed scope still uses up a
    // version number.
    newVersion.element = (store.h().b.t as AtomicInteger).incrementAndGet()
    if (scope.c.get()) {
        throw IllegalStateException("This scope has already been closed.")
    }
    id.a_2.c(scope.a, m3.y_2(scope, newData, null))
    if (updateCache) {
        // Null data is stored with hash 0.
        store.h.A(m3.d_2(newData?.hashCode() ?: 0, newVersion.element, newData))
    }
}
