package app.statesync

import app.session.VpnStateMapper
import app.vpn.control2.VpnSessionController
import kotlinx.coroutines.flow.FlowCollector

/** Takes each state that the events socket pushes into the facade's state. */
class StateSyncCollector(private val controller: VpnSessionController) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        controller.updateState(VpnStateMapper.map(value as ipc.VpnState2))
    }
}
