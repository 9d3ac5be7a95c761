/*
 * Suspend helpers that write into an AuthManager's DataStore or emit values. refreshHomeState
 * opens an edit and lets incrementLoginCount change the login fields inside it, while
 * refreshAuthState stores one telemetry flag.
 */
package app.flow

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.edit
import home.HomeViewModel
import com.unity3d.ads.adplayer.FullScreenWebViewDisplay
import app.display.s0_2
import app.display.u0_2
import app.display.u_2

suspend fun incrementLoginCount(
    prefs: MutablePreferences,
    syncEligibleOnly: Boolean,
    id: Int
) {
    // A missing count is treated as 0, so the first call stores 1; a stored 4 becomes 5.
    val current = prefs[PreferenceKeys.loginCount] ?: 0
    prefs[PreferenceKeys.loginCount] = current + 1
    prefs[PreferenceKeys.loginId] = id
    // A false flag leaves any earlier syncEligible value untouched.
    if (syncEligibleOnly) {
        prefs[PreferenceKeys.syncEligible] = true
    }
}

suspend fun refreshAuthState(
    sessionManager: AuthManager,
    telemetryEnabled: Boolean
) {
    sessionManager.getDataStore().edit { prefs ->
        prefs[PreferenceKeys.telemetryEnabled] = telemetryEnabled
    }
}

suspend fun refreshHomeState(viewModel: HomeViewModel, syncEligibleOnly: Boolean) {
    val authManager = viewModel.authManager
    val loginId = viewModel.loginId
    // The read and the increment happen inside one edit, so concurrent edits cannot lose a count.
    authManager.getDataStore().edit { prefs ->
        incrementLoginCount(prefs, syncEligibleOnly, loginId)
    }
}

suspend fun emitOpportunity(
    display: FullScreenWebViewDisplay,
    success: Boolean
) {
    u_2.r.emit(s0_2(display.t, success))
}

suspend fun emitRequest(
    contentUrl: String,
    openBrowser: Boolean
) {
    u_2.r.emit(u0_2(contentUrl, openBrowser))
}
