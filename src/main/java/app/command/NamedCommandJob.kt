/*
 * Sends a StartRpcCommand for the given command name through the session client's delegate, tagged
 * with the epoch from the state sync action, which may be null; the middle argument is always
 * null.
 */
package app.command

import app.rpc.RpcSession
import app.session.VpnClientAdapter
import app.vpn.StartRpcCommand
import vpn.state.StateSyncAction

class NamedCommandJob(
    private val context: RpcSession,
    private val commandName: String,
) {
    suspend fun run() {
        val client = context.first as VpnClientAdapter
        val syncService = context.fourth as StateSyncAction

        val epoch = syncService.invoke() as Long?
        client.delegate.send(
            StartRpcCommand(
                commandName,
                null,
                epoch
            )
        )
    }
}
