package com.lanlevio.basevpn.vpn.internal.service

import app.vpn.alwayson.AlwaysOnController
import kotlinx.coroutines.CoroutineScope

/**
 * Looks up the coordinator for the owner's service each time it is invoked and passes both
 * arguments to its reclaim handler's start from a raw config key.
 */
internal class ServiceInvokeTwoArgsJob(
    private val owner: ServiceLifecycleDependencies,
    private val arg1: String?,
    private val arg2: String?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        (owner.ensureAlwaysOnCoordinator() as AlwaysOnController).reclaimHandler.startFromRawConfigKey(arg1, arg2)
    }
}
