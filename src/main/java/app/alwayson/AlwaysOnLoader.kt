/*
 * Moves the always-on settings from legacy shared preferences into a DataStore once, holding the
 * AlwaysOnStores.scope lock throughout. When the stored migration flag is unset, it snapshots the
 * two legacy values, applies a PostUnlockStep built from them through updateData, and only then
 * removes the legacy keys.
 */
package app.alwayson

import android.content.Context
import androidx.datastore.core.DataStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.sync.withLock

/**
 * Typing the class as a suspend function of CoroutineScope lets it be passed as such a lambda; the
 * scope argument is ignored.
 */
class AlwaysOnLoader(private val appContext: Context) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = load()

    suspend fun load() {
        AlwaysOnStores.scope.withLock {
            @Suppress("UNCHECKED_CAST")
            val runtime = AlwaysOnStores.getOrCreateRuntime(appContext) as DataStore<AlwaysOnPersistentState>
            val initialState = runtime.data.first()
            if (!initialState.legacyPrefsMigrationComplete) {
                val context = appContext.applicationContext

                val preferences = context.getSharedPreferences("com.example.basevpn.always_on", Context.MODE_PRIVATE)

                // The contains check keeps a missing key (null) apart from a stored false.
                val alwaysOnAllowed = if (preferences.contains("always_on_allowed")) preferences.getBoolean("always_on_allowed", false) else null

                val lastRawConfig = if (preferences.contains("last_raw_config")) preferences.getString("last_raw_config", null) else null
                // A blank string counts as absent, so "  " becomes null.
                val validLastRawConfig = if (lastRawConfig.isNullOrBlank()) null else lastRawConfig

                val snapshot = LegacyPrefsSnapshot(validLastRawConfig, alwaysOnAllowed)
                val stepState = PostUnlockStep(snapshot, System.currentTimeMillis(), null)
                @Suppress("UNCHECKED_CAST")
                runtime.updateData(stepState as suspend (AlwaysOnPersistentState) -> AlwaysOnPersistentState)

                // Legacy values are moved into the store, so the old preferences are cleared.
                if (snapshot.alwaysOnAllowed != null || snapshot.lastRawConfig != null) {
                    preferences.edit().remove("always_on_allowed").remove("last_raw_config").commit()
                }
            }
        }
    }
}
