package com.lanlevio.basevpn.vpn.internal.service

import ipc.StopRequest

/**
 * Requests a forced stop for [state] through [router] and hands any failure to [onError].
 */
internal class StopServiceLambda(
    private val onError: (Throwable) -> Unit,
    private val router: StopCommandRouter,
    private val state: StopRequest,
) {
    suspend fun run() {
        // Every Throwable, cancellation included, is handed to onError, so nothing propagates to
        // the caller.
        try {
            router.stop.apply3(state, true)
        } catch (throwable: Throwable) {
            onError(throwable)
        }
    }
}
