package com.alsazo.app.vpn

import android.content.BroadcastReceiver
import android.content.Context
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** The boot receiver's work once onReceive has returned: restore the VPN if the settings ask for it. */
class RestoreCoroutine(
    private val context: Context,
    private val action: String,
    private val pending: BroadcastReceiver.PendingResult,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        receiverRestoreContinuation(context, action, pending)
    }
}
