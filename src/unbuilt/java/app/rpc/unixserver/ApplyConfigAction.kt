package app.rpc.unixserver

import ipc.StartParams
import kotlinx.coroutines.CoroutineScope

internal class ApplyConfigAction(
    private val engine: VpnEngine,
    private val config: StartParams
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val state = engine.state
        // Same monitor VpnEngine holds when reading state.store.
        synchronized(state.scope) {
            // A null operationId is stored as "default".
            state.logger = config.operationId ?: "default"
        }
        engine.configApplier.invoke(config)
    }
}
