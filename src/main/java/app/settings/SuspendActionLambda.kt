package app.settings

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.edit
import app.flow.FlagWriteLambda

/**
 * Writes [enabled] into the settings data store; [kind] selects the [PreferenceUpdate] variant.
 */
suspend fun VpnViewModel.SuspendActionLambda(enabled: Boolean, kind: Int) {
    // Kind 0 selects variant 0; any other kind selects variant 1.
    @Suppress("UNCHECKED_CAST")
    authManager.getDataStore().edit(FlagWriteLambda(if (kind == 0) 0 else 1, null, enabled) as suspend (MutablePreferences) -> Unit)
}
