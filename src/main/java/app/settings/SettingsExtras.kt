package app.settings

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.alsazo.app.R
import theme.AppColors

/**
 * The settings card that the release build left empty (UiHelpers.SettingsScreen's group
 * -1375071441): the reliability monitor's switch and the row that opens split tunnelling.
 */
object SettingsExtras {
    private fun color(packed: Long) = Color(packed.toULong())

    /**
     * The card's content as Card takes it. Handed on without a Kotlin function-type cast: that cast
     * checks the arity, and a Compose lambda counts as arity 2.
     */
    @JvmStatic
    fun card(model: VpnViewModel, state: State<*>, onNavigateToSplitTunnel: () -> Any?): Function3<ColumnScope, Composer, Int, Unit> =
        erased(content(model, state, onNavigateToSplitTunnel))

    @Suppress("UNCHECKED_CAST")
    private fun <T> erased(value: Any): T = value as T

    private fun content(model: VpnViewModel, state: State<*>, onNavigateToSplitTunnel: () -> Any?): @Composable ColumnScope.() -> Unit = {
        Row(Modifier.fillMaxWidth().padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
            Column(Modifier.weight(1f)) {
                Text(stringResource(R.string.reliability_monitor), color = color(AppColors.TextPrimary), fontSize = 16.sp)
                Text(stringResource(R.string.reliability_monitor_desc), color = color(AppColors.TextSecondary), fontSize = 12.sp)
            }
            Switch((state.value as SettingsUiState).reliabilityMonitorEnabled, model::setReliabilityMonitorEnabled)
        }
        Column(Modifier.fillMaxWidth().clickable { onNavigateToSplitTunnel() }.padding(16.dp)) {
            Text(stringResource(R.string.split_tunneling), color = color(AppColors.TextPrimary), fontSize = 16.sp)
            Text(stringResource(R.string.split_tunneling_desc), color = color(AppColors.TextSecondary), fontSize = 12.sp)
        }
    }
}
