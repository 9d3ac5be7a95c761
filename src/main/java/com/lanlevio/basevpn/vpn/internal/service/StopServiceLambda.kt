/*
 * Wraps a forced stop request as a suspend function of a CoroutineScope, for callers that expect
 * that shape.
 */
package com.lanlevio.basevpn.vpn.internal.service

import com.lanlevio.basevpn.vpn.internal.service.StopReason as StopRequest
import kotlinx.coroutines.CoroutineScope

/**
 * Requests a forced stop for [state] through [router] and hands any failure to [onError].
 */
internal class StopServiceLambda(
    private val onError: (Throwable) -> Unit,
    private val router: StopCommandRouter,
    private val state: StopRequest,
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope argument is ignored.
     */
    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        try {
            @Suppress("UNCHECKED_CAST")
            (router.stop as suspend (StopRequest, Boolean) -> Unit)(state, true)
        } catch (throwable: Throwable) {
            // Every Throwable, cancellation included, goes to onError instead of propagating.
            onError(throwable)
        }
    }
}
