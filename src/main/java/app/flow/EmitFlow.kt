package app.flow

import androidx.datastore.preferences.core.Preferences
import com.alsazo.app.data.model.SplitTunnelMode
import com.alsazo.app.data.model.VpnProtocol
import kotlinx.coroutines.flow.FlowCollector

/**
 * The collector that MappedFlow puts around a downstream collector: each Preferences value that
 * the DataStore emits is mapped by kind to one setting of AuthManager and handed on. Kinds 1 to 19
 * are AuthManager's mapped flows (MappedFlow's modes 1 to 19 pick them). A
 * missing key reads as the setting's default.
 */
class EmitFlow(private val downstream: FlowCollector<Any?>, private val kind: Int) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        check(kind in 1..19) { "No preference mapping for EmitFlow kind $kind" }
        downstream.emit(map(value as Preferences))
    }

    private fun map(prefs: Preferences): Any? = when (kind) {
        // AuthManager.protocol: saveProtocol stores the enum name; anything else reads as ENHANCED.
        1 -> VpnProtocol.entries.firstOrNull { it.name == prefs[PreferenceKeys.protocol] } ?: VpnProtocol.ENHANCED
        2 -> prefs[PreferenceKeys.onboardingCompleted] ?: false
        3 -> prefs[PreferenceKeys.batteryOptPrompted] ?: false
        // Written as an explicit true or false; absent means the default, on.
        4 -> prefs[PreferenceKeys.adBlockEnabled] ?: true
        // Switching the monitor off stores an explicit false, so absent means on.
        5 -> prefs[PreferenceKeys.reliabilityMonitorEnabled] ?: true
        6 -> prefs[PreferenceKeys.splitTunnelEnabled] ?: false
        7 -> SplitTunnelMode.entries.firstOrNull { it.name == prefs[PreferenceKeys.splitTunnelModeV2] }
            ?: SplitTunnelMode.CHINA_APPS_DIRECT
        // Until the user picks apps, the selected-apps mode tunnels AuthManager's default list and
        // the direct mode bypasses the restricted list.
        8 -> prefs[PreferenceKeys.splitTunnelPackages] ?: AuthManager.splitTunnelingApps
        9 -> prefs[PreferenceKeys.splitTunnelDirectPackagesV2] ?: AuthManager.splitTunnelingAppsRestricted
        10 -> prefs[PreferenceKeys.paywallSeen] ?: false
        11 -> prefs[PreferenceKeys.username]
        // A stored free_until marks an account in free mode.
        12 -> prefs[PreferenceKeys.freeUntil] != null
        13 -> prefs[PreferenceKeys.rememberMe] ?: false
        14 -> prefs[PreferenceKeys.selectedServer]
        // Written as an explicit true or false; absent means the default, on.
        15 -> prefs[PreferenceKeys.autoReconnect] ?: true
        // Switching it off removes the key, so absent means off.
        16 -> prefs[PreferenceKeys.keepVpnConnected] ?: false
        17 -> prefs[PreferenceKeys.killSwitch] ?: false
        18 -> prefs[PreferenceKeys.subscriptionType]
        19 -> prefs[PreferenceKeys.subscriptionExpires]
        else -> error("No preference mapping for EmitFlow kind $kind")
    }
}
