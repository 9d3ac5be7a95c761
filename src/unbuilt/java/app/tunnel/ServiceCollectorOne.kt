/*
 * Passes each value of the engine's rxBytesState to a VpnStateHandler built with 1.
 */
package app.tunnel

import kotlinx.coroutines.CoroutineScope

internal class ServiceCollectorOne(
    private val manager: VpnManager
) {
    suspend fun apply2(scope: CoroutineScope) {
        manager.engine.rxBytesState.collect(VpnStateHandler(manager, 1))
    }
}
