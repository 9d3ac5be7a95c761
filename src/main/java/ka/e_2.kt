package ka

import android.content.Context
import android.content.Intent
import androidx.lifecycle.ViewModel
import androidx.datastore.preferences.core.edit
import androidx.lifecycle.viewModelScope
import app.flow.AuthManager
import app.flow.PreferenceKeys
import com.alsazo.app.data.model.SplitTunnelMode
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * The fifth view model of the Hilt graph (key "ka.e", ViewModelComponentImpl.preferencesViewModel),
 * made from the application context and AuthManager: the split-tunnel preferences that AuthManager
 * keeps, and the launchable apps on the device that the split_tunnel screen picks from.
 */
class e_2(context: Context, private val authManager: AuthManager) : ViewModel() {
    val splitTunnelEnabled: StateFlow<Boolean> =
        authManager.splitTunnelEnabled.stateIn(viewModelScope, SharingStarted.Eagerly, false)
    val splitTunnelMode: StateFlow<SplitTunnelMode?> =
        authManager.splitTunnelMode.stateIn(viewModelScope, SharingStarted.Eagerly, null)
    val selectedApps: StateFlow<Set<String>> =
        authManager.selectedApps.stateIn(viewModelScope, SharingStarted.Eagerly, emptySet())
    val directApps: StateFlow<Set<String>> =
        authManager.directApps.stateIn(viewModelScope, SharingStarted.Eagerly, emptySet())

    // Package names of the apps with a launcher entry, other than this one, sorted.
    val installedApps: List<String> = context.packageManager
        .queryIntentActivities(Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER), 0)
        .map { it.activityInfo.packageName }
        .filter { it != context.packageName }
        .distinct()
        .sorted()

    /** Each mode picks from its own list: the apps that use the VPN, or the apps that bypass it. */
    fun entriesFor(mode: SplitTunnelMode?): List<String> =
        (installedApps + if (mode == SplitTunnelMode.SELECTED_APPS_VPN) AuthManager.splitTunnelingApps.sorted()
        else AuthManager.splitTunnelingAppsRestricted.sorted()).distinct()

    fun setEnabled(enabled: Boolean) {
        viewModelScope.launch { authManager.getDataStore().edit { it[PreferenceKeys.splitTunnelEnabled] = enabled } }
    }

    fun setMode(mode: SplitTunnelMode) {
        viewModelScope.launch { authManager.getDataStore().edit { it[PreferenceKeys.splitTunnelModeV2] = mode.name } }
    }

    /** Adds or removes [packageName] in the current mode's set, starting from the set read back. */
    fun toggleApp(packageName: String) {
        viewModelScope.launch {
            val selected = authManager.splitTunnelMode.first() == SplitTunnelMode.SELECTED_APPS_VPN
            val current = if (selected) authManager.selectedApps.first() else authManager.directApps.first()
            val key = if (selected) PreferenceKeys.splitTunnelPackages else PreferenceKeys.splitTunnelDirectPackagesV2
            authManager.getDataStore().edit {
                val latest = it[key] ?: current
                it[key] = if (packageName in latest) latest - packageName else latest + packageName
            }
        }
    }
}
