/*
 * Sets a new state, timestamp and tag on the state coordinator under the stateStore mutex, so it
 * never lands mid-connect or mid-disconnect.
 */
package app.vpn.control2

import com.alsazo.app.data.model.VpnState as VpnState2
import kotlinx.coroutines.sync.withLock

internal class StateChangeCoroutine(
    private val controller: VpnController,
    private val newState: VpnState2,
    private val timestamp: Long,
    private val tag: String?,
) {
    suspend fun run() {
        controller.stateStore.withLock {
            controller.stateCoordinator.setState(state = newState, timestamp = timestamp, detailKey = tag)
        }
    }
}
