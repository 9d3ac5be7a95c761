package com.alsazo.app

import app.di2.SingletonComponentImpl
import app.flow.AuthManager
import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.runBlocking
import org.robolectric.RuntimeEnvironment

/**
 * The app's stored preferences as on a new install. The DataStore is a process-wide singleton,
 * so it outlives Robolectric's per-test application; tests that start at onboarding clear it.
 */
object NewInstall {
    @JvmStatic
    fun clearPreferences() = runBlocking {
        val graph = (RuntimeEnvironment.getApplication() as UnblockApp).generatedComponent() as SingletonComponentImpl
        (graph.authManager.get() as AuthManager).getDataStore().edit { it.clear() }
        Unit
    }
}
