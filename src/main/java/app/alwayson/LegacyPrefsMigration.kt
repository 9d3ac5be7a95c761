package app.alwayson

import androidx.datastore.core.DataMigration
import app.alwayson2.clearPreferences
import app.alwayson2.updateAlwaysOn

/**
 * Moves the always-on values of the old SharedPreferences ("com.example.basevpn.always_on") into
 * the store when it is first read (updateAlwaysOn: the device-protected copy always, the
 * credential-encrypted copy once the user has unlocked; only an unlocked run marks the migration
 * complete, so a locked run is repeated later); the old keys are cleared after the store has the values.
 */
class LegacyPrefsMigration(private val migration: ContextHolder) : DataMigration<AlwaysOnPersistentState> {
    override suspend fun shouldMigrate(currentData: AlwaysOnPersistentState): Boolean =
        !currentData.legacyPrefsMigrationComplete

    // The first commit's body of the migration (DataStore's runner inlined it): updateAlwaysOn; the
    // clearing of the old prefs waits for cleanUp.
    override suspend fun migrate(currentData: AlwaysOnPersistentState): AlwaysOnPersistentState =
        updateAlwaysOn(listOf(migration), ArrayList(), currentData)

    override suspend fun cleanUp() {
        migration.clearPreferences()
    }
}

/**
 * The state with the legacy values that are present laid over it, stamped [nowMs] and written by
 * [source]; with nothing present, the state is returned as it was.
 */
fun AlwaysOnPersistentState.withLegacyPrefs(legacy: LegacyPrefsSnapshot, nowMs: Long, source: String): AlwaysOnPersistentState {
    if (legacy.alwaysOnAllowed == null && legacy.lastRawConfig == null) return this
    val allowed = legacy.alwaysOnAllowed
    val raw = legacy.lastRawConfig
    return AlwaysOnPersistentState(
        schemaVersion,
        allowed ?: alwaysOnAllowed,
        if (allowed != null) nowMs else alwaysOnAllowedUpdatedAtMs,
        raw ?: lastRawConfig,
        if (raw != null) nowMs else lastRawConfigSavedAtMs,
        source,
        legacyPrefsMigrationComplete,
    )
}
