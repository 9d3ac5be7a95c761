package com.lanlevio.basevpn.vpn.internal.service

import app.vpn.alwayson.AlwaysOnController
import kotlinx.coroutines.CoroutineScope

/**
 * Looks up the coordinator for the owner's service each time it is invoked and passes the argument
 * to its system start.
 */
internal class ServiceInvokeOneArgJob(
    private val owner: ServiceLifecycleDependencies,
    private val arg1: String?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        (owner.ensureAlwaysOnCoordinator() as AlwaysOnController).coordinator.startSystem(arg1)
    }
}
