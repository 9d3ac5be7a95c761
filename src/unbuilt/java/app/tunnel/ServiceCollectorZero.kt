/*
 * Passes each engine state value to a VpnStateHandler built with 0, suspending while collecting.
 */
package app.tunnel

import kotlinx.coroutines.CoroutineScope

internal class ServiceCollectorZero(
    private val manager: VpnManager
) {
    suspend fun apply2(scope: CoroutineScope) {
        manager.engine.state.collect(VpnStateHandler(manager, 0))
    }
}
