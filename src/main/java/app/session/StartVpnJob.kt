package app.session

import app.vpn.StartRpcCommand
import app.vpn.protocol.VpnConfig
import com.lanlevio.basevpn.vpn.internal.facade.VpnServiceFacade
import ipc.OkResult
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Одноразовая задача: стартовать VPN при обязательной готовности IPC и единственном ретрае на рестарт.
 */
class StartVpnJob(
    private val facade: VpnServiceFacade,
    private val config: VpnConfig,
    private val profileId: String
) : suspend (CoroutineScope) -> Unit {
    /** As a coroutine body, run by the facade on its IO dispatcher. */
    constructor(facade: VpnServiceFacade, config: VpnConfig, profileId: String, completion: Continuation<*>?) : this(facade, config, profileId)

    override suspend fun invoke(scope: CoroutineScope) = run()

    /**
     * The state is refreshed only after executeRpc returns normally. A failed refresh is logged,
     * not thrown.
     */
    suspend fun run() {
        val rpc = facade.rpcExecutor

        rpc.executeRpc(
            contextTag = "connect",
            okErrorMessage = "Start rejected by VPN process"
        ) {
            // rpc.client must be a VpnClientAdapter. The third argument is sent as null.
            val client = (rpc.client as VpnClientAdapter).delegate
            client.send(StartRpcCommand(config.raw, profileId, null)) as OkResult
        }

        // обновляем состояние после команды
        facade.keeper.refreshState()
    }
}
