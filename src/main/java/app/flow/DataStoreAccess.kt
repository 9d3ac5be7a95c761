@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.flow

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences

/**
 * The Context.dataStore extension that AuthManager reads: the value of PreferencesStore's delegate
 * (file user_prefs.preferences_pb), built once per process.
 */
val Context.dataStore: DataStore<Preferences>
    get() = PreferencesStore.dataStoreScope.getValue(this, PreferencesStore.dataStoreProperty[0])
