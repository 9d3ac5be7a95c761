package com.lanlevio.basevpn.vpn.internal.service

/**
 * Looks up the coordinator for the owner's service each time it is invoked and passes both
 * arguments to its tunnelHandle.
 */
internal class ServiceInvokeTwoArgsJob(
    private val owner: ServiceLifecycleDependencies,
    private val arg1: String,
    private val arg2: String,
) {
    suspend operator fun invoke() {
        BaseVpnService.ensureAlwaysOnCoordinator(owner.host.service).tunnelHandle.dispatch(arg1, arg2)
    }
}
