package ka

import android.content.Context
import android.content.Intent
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.flow.AuthManager
import com.alsazo.app.data.model.SplitTunnelMode
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn

/**
 * The fifth view model of the Hilt graph (key "ka.e", ViewModelComponentImpl.preferencesViewModel),
 * made from the application context and AuthManager: the split-tunnel preferences that AuthManager
 * keeps, and the launchable apps on the device that the split_tunnel screen picks from.
 */
class e_2(context: Context, authManager: AuthManager) : ViewModel() {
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
}
