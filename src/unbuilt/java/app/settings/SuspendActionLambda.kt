package app.settings

import data.PreferenceUpdate

/**
 * Writes [enabled] into the settings data store; [kind] selects the [PreferenceUpdate] variant.
 */
suspend fun VpnViewModel.SuspendActionLambda(enabled: Boolean, kind: Int) {
    // Kind 0 selects variant 0; any other kind selects variant 1.
    id.a_2.k(authManager.dataStore(), PreferenceUpdate(if (kind == 0) 0 else 1, null, enabled))
}
