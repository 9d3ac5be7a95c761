/*
 * The route function wraps SplitTunnel with a back action that pops the navigation stack and a
 * view model obtained for the back-stack entry. SplitTunnel collects four state flows from that
 * model and draws a header, an enable switch, two mode rows and a scrollable list of checkboxes.
 * Every control calls back into the model through setEnabled, setMode or toggleApp, so the screen
 * keeps no state of its own and redraws from the flows.
 */
@file:JvmName("SplitTunnelScreen")

package app.settings

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import com.alsazo.app.R
import com.alsazo.app.data.model.SplitTunnelMode
import ka.e_2
import theme.AppColors

/*
 * The split_tunnel route that NavigationCallback opens from settings: split tunnelling on or off,
 * its mode (the listed apps bypass the VPN, or only the listed apps use it) and the app picker over
 * the device's launcher apps and the built-in list of that mode. Each choice is stored at once;
 * VpnManager.resolveAllowedApps reads it for the next tunnel.
 */

private fun color(packed: Long) = Color(packed.toULong())

/** The route body, as NavHostAction registers it; the view model comes from Hilt for the entry. */
fun route(navController: NavController): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { entry ->
    val model: e_2 = viewModel(entry, factory = e7.f_2.A(entry, currentComposer))
    SplitTunnel({ navController.popBackStack() }, model)
}

@Composable
fun SplitTunnel(onBack: () -> Unit, model: e_2) {
    val enabled by model.splitTunnelEnabled.collectAsState()
    val mode by model.splitTunnelMode.collectAsState()
    val selected by model.selectedApps.collectAsState()
    val direct by model.directApps.collectAsState()
    // The checked set follows the mode. SELECTED_APPS_VPN shows selectedApps and any other mode
    // shows directApps, so switching modes swaps which list the checkboxes reflect.
    val chosen = if (mode == SplitTunnelMode.SELECTED_APPS_VPN) selected else direct
    val text = color(AppColors.TextPrimary)
    Column(Modifier.fillMaxSize().background(color(AppColors.Background)).padding(16.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            IconButton(onClick = onBack) { Icon(e7.f_2.G(), stringResource(R.string.back), tint = text) }
            Text(stringResource(R.string.split_tunneling), color = text, fontSize = 20.sp)
        }
        Row(Modifier.fillMaxWidth().padding(vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
            Text(stringResource(R.string.split_tunneling_desc), Modifier.weight(1f), color = text)
            // The switch hands the new value straight to setEnabled. What it displays comes back
            // only through splitTunnelEnabled.
            Switch(enabled, model::setEnabled)
        }
        for ((option, label) in listOf(
            SplitTunnelMode.CHINA_APPS_DIRECT to R.string.split_mode_direct,
            SplitTunnelMode.SELECTED_APPS_VPN to R.string.split_mode_selected,
        )) {
            // Both the row and its radio button select the mode, so tapping the label works too.
            // Both are disabled while split tunnelling is off, but the current mode still shows as
            // selected.
            Row(Modifier.fillMaxWidth().clickable(enabled) { model.setMode(option) }, verticalAlignment = Alignment.CenterVertically) {
                RadioButton(mode == option, { model.setMode(option) }, enabled = enabled)
                Text(stringResource(label), color = text)
            }
        }
        // weight(1f) gives the list the height left below the header, switch and mode rows, and
        // verticalScroll lets a long list scroll inside that space.
        Column(Modifier.fillMaxWidth().weight(1f).verticalScroll(rememberScrollState())) {
            // The model supplies the package names for the current mode, and each row shows the
            // raw package name.
            for (packageName in model.entriesFor(mode)) {
                Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                    Text(packageName, Modifier.weight(1f), color = text, fontSize = 14.sp)
                    // A package is checked when it is in the chosen list. For example, mode
                    // CHINA_APPS_DIRECT with directApps {a, b} checks only a and b. A tap goes to
                    // toggleApp, and the new state comes back through the flows.
                    Checkbox(packageName in chosen, { model.toggleApp(packageName) }, enabled = enabled)
                }
            }
        }
    }
}
