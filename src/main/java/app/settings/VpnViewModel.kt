/*
 * Builds the settings screen's state as one StateFlow that merges seven stored preferences from
 * AuthManager with VpnManager's tunnel state, and carries out the screen's actions. Preference
 * writes run as coroutines in viewModelScope. The reliability monitor's switch also sends a start
 * or stop command to its service right away. The subscription state comes straight from
 * PlayBillingManager, and restoring purchases is handed to it as well.
 */
package app.settings

import android.content.Intent
import androidx.core.content.ContextCompat
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.edit
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.billing.PlayBillingManager
import app.billing.PlayBillingUiState
import app.flow.AuthManager
import app.flow.PreferenceKeys
import app.flow.VpnStatusLambda
import com.alsazo.app.diag.ReliabilityMonitorService
import com.alsazo.app.data.model.VpnProtocol
import com.alsazo.app.data.model.VpnState
import com.alsazo.app.vpn.VpnManager
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * The settings screen's view model: the settings state combined from the stored preferences and
 * the tunnel state (through the combine steps ProtocolStateCombiner, BooleanPairCombiner,
 * StringPairCombiner and SettingsStateCombiner), the Play subscription state, and the setters.
 */
@HiltViewModel
class VpnViewModel @Inject constructor(
    @JvmField val authManager: AuthManager,
    @JvmField val playBillingManager: PlayBillingManager,
    @JvmField val vpnManager: VpnManager,
) : ViewModel() {

    /**
     * The eight sources are grouped into three smaller combines first, because kotlinx combine's
     * typed overloads take at most five flows. The resulting triple and pairs, plus the tunnel
     * state, then feed a four-flow combine. The casts present each combiner object as a suspend
     * lambda of the matching arity. stateIn keeps the upstream running for 5 seconds after the
     * last subscriber leaves, so a quick configuration change does not restart it. Until the first
     * emission, readers see the default built here, with the ENHANCED protocol and a DISCONNECTED
     * tunnel.
     */
    @Suppress("UNCHECKED_CAST")
    val settingsState: StateFlow<SettingsUiState> = combine(
        combine(
            authManager.protocol, authManager.autoReconnect, authManager.killSwitch,
            ProtocolStateCombiner(4, null) as suspend (VpnProtocol, Boolean, Boolean) -> Triple<VpnProtocol, Boolean, Boolean>,
        ),
        combine(
            authManager.adBlockEnabled, authManager.reliabilityMonitorEnabled,
            BooleanPairCombiner(3, null) as suspend (Boolean, Boolean) -> Pair<Boolean, Boolean>,
        ),
        combine(
            authManager.subscriptionType, authManager.subscriptionExpires,
            StringPairCombiner(3, null) as suspend (String?, String?) -> Pair<String?, String?>,
        ),
        vpnManager.state,
        SettingsStateCombiner(5, null) as suspend (Triple<VpnProtocol, Boolean, Boolean>, Pair<Boolean, Boolean>, Pair<String?, String?>, VpnState) -> SettingsUiState,
    ).stateIn(
        viewModelScope,
        SharingStarted.WhileSubscribed(5_000),
        SettingsUiState(VpnProtocol.ENHANCED, true, false, true, true, null, null, VpnState.DISCONNECTED),
    )

    /**
     * The billing manager's own StateFlow is exposed as it is, with no extra sharing.
     */
    val subscriptionState: StateFlow<PlayBillingUiState> = playBillingManager.uiState

    fun setAdBlockEnabled(enabled: Boolean) {
        // Launched in viewModelScope, so the call returns at once and the work is tied to the view
        // model's lifetime.
        viewModelScope.launch { SuspendActionLambda(enabled, 0) }
    }

    fun setAutoReconnect(enabled: Boolean) {
        viewModelScope.launch { SuspendActionLambda(enabled, 1) }
    }

    /**
     * Stores the monitor's switch (off as an explicit false, VpnStatusLambda kind 4) and starts or
     * stops ReliabilityMonitorService with START_MONITOR or STOP_MONITOR.
     */
    @Suppress("UNCHECKED_CAST")
    fun setReliabilityMonitorEnabled(enabled: Boolean) {
        // The preference write is launched, not awaited, so the service intent below goes out
        // before the stored value has changed.
        viewModelScope.launch {
            if (enabled) authManager.getDataStore().edit { it[PreferenceKeys.reliabilityMonitorEnabled] = true }
            else authManager.getDataStore().edit(VpnStatusLambda(2, null, 4) as suspend (MutablePreferences) -> Unit)
        }
        val context = authManager.context
        val intent = Intent(context, ReliabilityMonitorService::class.java)
        // ContextCompat chooses startForegroundService on Android 8 and later, and that requires
        // the service to call startForeground promptly. Stopping goes through a plain startService
        // carrying the stop action, so the service handles its own shutdown.
        if (enabled) ContextCompat.startForegroundService(context, intent.setAction(ReliabilityMonitorService.ACTION_START))
        else context.startService(intent.setAction(ReliabilityMonitorService.ACTION_STOP))
    }

    fun restorePurchases() {
        playBillingManager.restorePurchases()
    }
}
