package app.alwayson

import android.content.Context
import androidx.datastore.core.DataStore
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext

/**
 * Always-on's view of the multi-process store: the raw config that a system start reconnects with,
 * and whether the host app allows always-on. Reads and writes run on [dispatcher].
 */
class AlwaysOnStateStore(private val context: Context, val dispatcher: CoroutineDispatcher) {
    @Suppress("UNCHECKED_CAST")
    private fun store(): DataStore<AlwaysOnPersistentState> =
        AlwaysOnStores.getOrCreateRuntime(context) as DataStore<AlwaysOnPersistentState>

    suspend fun readState(): AlwaysOnPersistentState = withContext(dispatcher) { store().data.first() }

    suspend fun readRawConfig(): String? = readState().lastRawConfig

    suspend fun isStartAllowed(): Boolean = readState().alwaysOnAllowed

    /** Keeps the config of a start that the app made, for the next system start. */
    suspend fun saveRawConfig(rawConfig: String, source: String) {
        withContext(dispatcher) {
            store().updateData { state ->
                AlwaysOnPersistentState.`copy$default`(state, 0, false, 0L, rawConfig, System.currentTimeMillis(), source, false, 71)
            }
        }
    }
}
