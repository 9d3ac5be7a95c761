package com.alsazo.app.vpn

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * sing-box asked to stop the service (the command handler's serviceStop): the runtime of identity
 * ends as a native stop, unless it was already replaced or ended.
 */
class TunnelLifecycleJob(
    private val service: SingBoxTunnelService,
    private val identity: RuntimeIdentity,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        stopTunnel(service, identity)
    }
}
