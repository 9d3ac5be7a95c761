package app.command

import app.rpc.RpcSession
import app.session.VpnClientAdapter
import app.vpn.StopRpcCommand
import vpn.state.StateSyncAction

class FlushJob(
    private val context: RpcSession,
) {
    suspend fun run() {
        val client = context.context as VpnClientAdapter
        val syncService = context.registry as StateSyncAction

        // Read just before sending, so the stop command carries the current epoch.
        val epoch = syncService.current()
        client.delegate.execute(
            StopRpcCommand(
                epoch,
                null
            )
        )
    }
}
