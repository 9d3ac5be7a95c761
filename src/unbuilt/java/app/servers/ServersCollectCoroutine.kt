package app.servers

import app.ui.ServerFilter
import kotlinx.coroutines.CoroutineScope

/**
 * Suspend block that collects the server list flow of [ServerListHolder] into a local list.
 */
class ServersCollectCoroutine(
    private val serverRepository: ServerListHolder,
    private val filter: ServerFilter,
) {
    /**
     * Suspends until the servers flow completes, appending each emitted value in order.
     */
    suspend fun apply2(scope: CoroutineScope) {
        val result = ArrayList<Any?>()

        serverRepository.servers.collect { serverData ->
            result.add(serverData)
        }
    }
}
