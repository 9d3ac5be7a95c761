/*
 * Combines the manager's connection flow with the settings mode through ProtocolStateTransform. It
 * hands each combined value to a VpnStateHandler built with 3 and suspends while collecting.
 */
package app.tunnel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.combine
import settings.ProtocolStateTransform

internal class ProtocolStateCollector(
    private val manager: VpnManager
) {
    suspend fun apply2(scope: CoroutineScope) {
        combine(
            manager.connectionFlow,
            manager.settings.mode,
            ProtocolStateTransform(3, null, 1)
        ).collect(VpnStateHandler(manager, 3))
    }
}
