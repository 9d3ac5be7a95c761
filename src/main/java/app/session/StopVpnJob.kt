package app.session

import app.vpn.StopRpcCommand
import com.lanlevio.basevpn.vpn.internal.facade.VpnServiceFacade
import ipc.OkResult
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Одноразовая задача: остановить VPN с обязательной готовностью IPC и единственным ретраем на рестарт.
 */
class StopVpnJob(
    private val facade: VpnServiceFacade,
    private val address: String
) : suspend (CoroutineScope) -> Unit {
    /** As a coroutine body, run by the facade on its IO dispatcher. */
    constructor(facade: VpnServiceFacade, address: String, completion: Continuation<*>?) : this(facade, address)

    override suspend fun invoke(scope: CoroutineScope) = run()

    /**
     * The state is refreshed only after the stop command succeeds, because executeRpc throws
     * otherwise.
     */
    suspend fun run() {
        val rpc = facade.rpcExecutor

        rpc.executeRpc(
            contextTag = "disconnect",
            okErrorMessage = "Stop rejected by VPN process"
        ) {
            // rpc.client must be a VpnClientAdapter. The first argument is null.
            val client = (rpc.client as VpnClientAdapter).delegate
            client.send(StopRpcCommand(null, address)) as OkResult
        }

        // обновляем состояние после команды
        facade.keeper.refreshState()
    }
}
