package com.lanlevio.basevpn.vpn.internal.service

import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.withContext
import shutdown.CloseFlags

/** Runs [CloseAllReporter] on a separate dispatcher context. */
class CloseAllLauncher(
    private val destroyPlan: DestroyPlan,
    private val closeFlags: CloseFlags,
    private val dependencies: ShutdownDependencies,
) {
    suspend fun launch() {
        // Suspends until the whole report, closeAll included, has finished in this context.
        withContext(NonCancellable) {
            CloseAllReporter(destroyPlan, closeFlags, dependencies).report()
        }
    }
}
