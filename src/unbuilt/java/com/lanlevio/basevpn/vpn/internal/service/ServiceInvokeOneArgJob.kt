package com.lanlevio.basevpn.vpn.internal.service

/**
 * Looks up the coordinator for the owner's service each time it is invoked and passes the argument
 * to its dispatcher.
 */
internal class ServiceInvokeOneArgJob(
    private val owner: ServiceLifecycleDependencies,
    private val arg1: String,
) {
    suspend operator fun invoke() {
        BaseVpnService.ensureAlwaysOnCoordinator(owner.host.service).coordinator.dispatch(arg1)
    }
}
