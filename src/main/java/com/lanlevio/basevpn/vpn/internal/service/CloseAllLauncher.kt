/*
 * Wraps one CloseAllReporter run in withContext, so launch returns only after the report finishes.
 */
package com.lanlevio.basevpn.vpn.internal.service

import kotlinx.coroutines.withContext
import shutdown.CloseFlags

/** Runs [CloseAllReporter] on a separate dispatcher context. */
class CloseAllLauncher(
    private val destroyPlan: DestroyPlan,
    private val closeFlags: CloseFlags,
    private val dependencies: ShutdownDependencies,
) {
    suspend fun launch() {
        withContext(a4.f0_2.e) {
            // Each call builds a fresh reporter, which runs closeResources again.
            CloseAllReporter(destroyPlan, closeFlags, dependencies).report()
        }
    }
}
