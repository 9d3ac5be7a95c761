package app.settings

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.res.stringResource
import com.alsazo.app.R

/**
 * The settings screen's fixed button labels, shared by every recomposition: restore purchase,
 * the always-on VPN setting in Android, and the app's battery settings; and the battery button,
 * whose label follows the battery exemption.
 */
object ConnectionState {
    @JvmField
    val buttonContent: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.restore_purchase)) }

    @JvmField
    val vpnSettingsButtonContent: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.always_on_vpn)) }

    @JvmField
    val appSettingsButtonContent: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.battery_settings)) }

    /**
     * The battery button's label: with the exemption granted it opens the battery settings,
     * without it asks for unrestricted use (BatteryOptimizationAction does the same split).
     */
    @JvmStatic
    fun batteryButtonLabel(exempt: State<Boolean>): @Composable RowScope.() -> Unit = {
        Text(stringResource(if (exempt.value) R.string.open_battery_settings else R.string.allow_unrestricted_battery))
    }
}
