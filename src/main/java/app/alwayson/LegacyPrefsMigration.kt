package app.alwayson

import android.content.Context
import android.content.SharedPreferences
import android.os.UserManager
import androidx.datastore.core.DataMigration
import app.alwayson2.clearPreferences

/**
 * Moves the always-on values of the old SharedPreferences ("com.example.basevpn.always_on") into
 * the store when it is first read: the device-protected copy always, the credential-encrypted copy
 * once the user has unlocked. Only an unlocked run marks the migration complete, so a locked run is
 * repeated later; the old keys are cleared after the store has the values.
 */
class LegacyPrefsMigration(private val migration: ContextHolder) : DataMigration<AlwaysOnPersistentState> {
    override suspend fun shouldMigrate(currentData: AlwaysOnPersistentState): Boolean =
        !currentData.legacyPrefsMigrationComplete

    override suspend fun migrate(currentData: AlwaysOnPersistentState): AlwaysOnPersistentState {
        var state = currentData
        val context = migration.context
        val userManager = context.applicationContext.getSystemService(UserManager::class.java)
        val unlocked = userManager?.isUserUnlocked ?: false
        // Both snapshots share one timestamp.
        val now = System.currentTimeMillis()
        val deviceContext = context.applicationContext.createDeviceProtectedStorageContext()
        val devicePrefs = deviceContext.getSharedPreferences("com.example.basevpn.always_on", Context.MODE_PRIVATE)
        val deviceSnapshot = readLegacyPrefs(devicePrefs)
        // While locked, an empty snapshot stands in for credential-encrypted prefs.
        val ceSnapshot = if (unlocked) {
            val prefs = context.applicationContext.getSharedPreferences("com.example.basevpn.always_on", Context.MODE_PRIVATE)
            readLegacyPrefs(prefs)
        } else {
            LegacyPrefsSnapshot.EMPTY
        }
        // The credential-encrypted snapshot is applied after the device one.
        state = AlwaysOnPersistentState.`copy$default`(state, 1, false, 0L, null, 0L, null, false, 126)
            .withLegacyPrefs(deviceSnapshot, now, "legacy-de")
            .withLegacyPrefs(ceSnapshot, now, "legacy-ce")
        return AlwaysOnPersistentState.`copy$default`(state, 0, false, 0L, null, 0L, null, unlocked, 63)
    }

    override suspend fun cleanUp() {
        migration.clearPreferences()
    }
}

/** The old prefs' values; a missing key stays null, a blank config counts as absent. */
fun readLegacyPrefs(preferences: SharedPreferences): LegacyPrefsSnapshot {
    val alwaysOnAllowed = if (preferences.contains("always_on_allowed")) preferences.getBoolean("always_on_allowed", false) else null
    val lastRawConfig = preferences.getString("last_raw_config", null)
    return LegacyPrefsSnapshot(if (lastRawConfig.isNullOrBlank()) null else lastRawConfig, alwaysOnAllowed)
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
