/*
 * Writes the whole seconds elapsed since startTimeMillis into manager.metrics about once a second,
 * until the scope is cancelled.
 */
package app.tunnel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

/** Ticks out the connected duration metric once per second. */
internal class ConnectionDurationTicker(
    private val manager: VpnManager,
    private val startTimeMillis: Long,
) {
    suspend fun tick(scope: CoroutineScope) {
        while (scope.isActive) {
            // Integer division truncates, so 2,999 ms becomes 2.
            manager.metrics.value = (System.currentTimeMillis() - startTimeMillis) / 1000
            delay(1_000)
        }
    }
}
