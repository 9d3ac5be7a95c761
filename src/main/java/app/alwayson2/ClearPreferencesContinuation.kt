/*
 * Removes the always-on flag and last raw config from the device-protected copy of the preferences
 * file, then from the credential-encrypted copy only while the user is unlocked.
 */
package app.alwayson2

import android.content.Context
import android.os.UserManager
import app.alwayson.ContextHolder

internal suspend fun ContextHolder.clearPreferences() {
        val deviceContext = context.applicationContext.createDeviceProtectedStorageContext()
        val devicePrefs = deviceContext.getSharedPreferences("com.example.basevpn.always_on", Context.MODE_PRIVATE)
        // commit writes synchronously, so the keys are gone from disk before the next step runs.
        devicePrefs.edit()
            .remove("always_on_allowed")
            .remove("last_raw_config")
            .commit()

        // Credential-encrypted storage is only reachable once the user has unlocked the device
        val userManager = context.applicationContext.getSystemService(UserManager::class.java)
        // A missing UserManager counts as locked, so only the device-protected copy is cleared.
        val unlocked = userManager?.isUserUnlocked ?: false
        if (unlocked) {
            val prefs = context.applicationContext.getSharedPreferences("com.example.basevpn.always_on", Context.MODE_PRIVATE)
            prefs.edit()
                .remove("always_on_allowed")
                .remove("last_raw_config")
                .commit()
        }
    }
