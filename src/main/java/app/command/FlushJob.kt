/*
 * Reads the current epoch from the session's state sync action, which may be null, and sends a
 * StopRpcCommand carrying it through the client's delegate, with a null second argument.
 */
package app.command

import app.rpc.RpcSession
import app.session.VpnClientAdapter
import app.vpn.StopRpcCommand
import vpn.state.StateSyncAction

class FlushJob(
    private val context: RpcSession,
) {
    suspend fun run() {
        val client = context.first as VpnClientAdapter
        val syncService = context.fourth as StateSyncAction

        val epoch = syncService.invoke() as Long?
        client.delegate.send(
            StopRpcCommand(
                epoch,
                null
            )
        )
    }
}
