package app.rpc.unixserver

import ipc.StartParams
import kotlinx.coroutines.CoroutineScope

internal class ApplyConfigAction(
    private val engine: VpnEngine,
    private val config: StartParams
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val state = engine.state
        // The store's monitor, which BaseVpnService also holds when it writes the label.
        synchronized(state.store.lock) {
            // A null operationId is stored as "default".
            state.store.label = config.operationId ?: "default"
        }
        (engine.configApplier as suspend (StartParams) -> Unit)(config)
    }
}
