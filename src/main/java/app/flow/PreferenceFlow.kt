package app.flow

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * One of AuthManager's mapped views of the preferences data. Each collect wraps the collector in
 * the EmitFlow that MappedFlow gives the same mode (modes 1 to 9 use kinds 2 to 10, 10 uses 1,
 * 11 and 12 swap, 13 to 19 keep their number), so every collector gets its own wrapper.
 */
class PreferenceFlow<T>(private val source: Flow<Preferences>, private val mode: Int) : Flow<T> {

    override suspend fun collect(collector: FlowCollector<T>) {
        val kind = when (mode) {
            in 1..9 -> mode + 1
            10 -> 1
            11 -> 12
            12 -> 11
            else -> mode
        }
        @Suppress("UNCHECKED_CAST")
        source.collect(EmitFlow(collector as FlowCollector<Any?>, kind))
    }
}
