/*
 * Merges each migration's legacy always-on preferences into the persistent state, passing the
 * state through the loop so each step builds on the previous result. The device-protected file is
 * always read, but the credential-encrypted file is read only when the user is unlocked. Each
 * migration that runs also queues a cleanup that clears those preferences, and the caller must run
 * the queued cleanups afterwards.
 */
package app.alwayson2

import android.content.Context
import android.os.UserManager
import app.alwayson.AlwaysOnPersistentState
import app.alwayson.ContextHolder
import app.alwayson.LegacyPrefsSnapshot
import app.alwayson.withLegacyPrefs
import app.holder.readLegacyPrefs

internal suspend fun updateAlwaysOn(
    migrations: List<ContextHolder>,
    cleanUps: ArrayList<suspend () -> Unit>,
    startingState: AlwaysOnPersistentState
): AlwaysOnPersistentState {
    var state = startingState
    for (migration in migrations) {
                // Once the state reports the migration complete, any remaining migrations queue
                // nothing and leave the state unchanged.
                if (!state.legacyPrefsMigrationComplete) {
                    // Clearing the legacy prefs is deferred until all migrations have run
                    cleanUps.add { migration.clearPreferences() }

                    val context = migration.context
                    val userManager = context.applicationContext.getSystemService(UserManager::class.java)
                    val unlocked = userManager?.isUserUnlocked ?: false
                    // A single timestamp is shared by both snapshots, so they record the same
                    // time.
                    val now = System.currentTimeMillis()

                    val deviceContext = context.applicationContext.createDeviceProtectedStorageContext()
                    val devicePrefs = deviceContext.getSharedPreferences("com.example.basevpn.always_on", Context.MODE_PRIVATE)
                    val deviceSnapshot = readLegacyPrefs(devicePrefs)

                    val ceSnapshot = if (unlocked) {
                        val prefs = context.applicationContext.getSharedPreferences("com.example.basevpn.always_on", Context.MODE_PRIVATE)
                        readLegacyPrefs(prefs)
                    } else {
                        // While the user is locked the credential-encrypted file cannot be read,
                        // so an empty snapshot is merged in its place.
                        LegacyPrefsSnapshot.EMPTY
                    }

                    // The device-protected snapshot is applied before the credential-encrypted
                    // one, and each is tagged with its source label.
                    state = AlwaysOnPersistentState.`copy$default`(state, 1, false, 0L, null, 0L, null, false, 126)
                        .withLegacyPrefs(deviceSnapshot, now, "legacy-de")
                        .withLegacyPrefs(ceSnapshot, now, "legacy-ce")
                    // The unlock status read above is stored in the state.
                    state = AlwaysOnPersistentState.`copy$default`(state, 0, false, 0L, null, 0L, null, unlocked, 63)
                }
    }
    return state
}
