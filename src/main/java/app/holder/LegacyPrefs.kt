package app.holder

import android.content.SharedPreferences
import app.alwayson.LegacyPrefsSnapshot

/** The old prefs' values; a missing key stays null, a blank config counts as absent. */
fun readLegacyPrefs(preferences: SharedPreferences): LegacyPrefsSnapshot {
    val alwaysOnAllowed = if (preferences.contains("always_on_allowed")) preferences.getBoolean("always_on_allowed", false) else null
    val lastRawConfig = preferences.getString("last_raw_config", null)
    return LegacyPrefsSnapshot(if (lastRawConfig.isNullOrBlank()) null else lastRawConfig, alwaysOnAllowed)
}
