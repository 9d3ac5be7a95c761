/*
 * Passes each value of the engine's txBytesState to a VpnStateHandler built with 2.
 */
package app.tunnel

import kotlinx.coroutines.CoroutineScope

internal class ServiceCollectorTwo(
    private val manager: VpnManager
) {
    suspend fun apply2(scope: CoroutineScope) {
        manager.engine.txBytesState.collect(VpnStateHandler(manager, 2))
    }
}
