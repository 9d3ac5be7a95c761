/*
 * Compose UI for the home route and its parts. NavigationHost mirrors HomeViewModel's state into a
 * MutableState and reacts to the view model's one-off events and to its login flag. It then hands
 * the state to VpnScreenContent, drawn on PremiumBackground. VpnScreen is a smaller layout over
 * the same state that feeds VpnStatus and the shared sections. The other composables are small
 * reusable pieces, and ads are shown only when the Context unwraps to an Activity.
 */
@file:JvmName("VpnComposables")

package app.ui.vpn

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ads4.AdsManager
import app.ads4.RewardedShowListener
import app.home.HomeUiState
import app.home.NonceReady
import app.home.PremiumPromptEvent
import app.home.VpnScreenContent
import app.vpn.ui.ConnectionControls
import app.vpn.ui.HomeHeader
import app.vpn.ui.ProtocolSection
import app.vpn.ui.ServerAndConnectSection
import com.alsazo.app.MainActivity
import com.alsazo.app.data.model.Server
import com.alsazo.app.data.model.VpnProtocol
import com.alsazo.app.data.model.VpnState
import com.alsazo.app.vpn.VpnActionRunner
import com.unity3d.ads.UnityAds
import com.unity3d.ads.UnityAdsShowOptions
import home.HomeViewModel
import home.LocationPickerRequest
import home.logout
import home.selectProtocol
import screens.PremiumBackground
import theme.AppColors

/**
 * AppColors holds colours as packed Long values; reading the same bits as a ULong rebuilds the
 * Compose Color without changing them.
 */
private fun color(packed: Long) = Color(packed.toULong())

/**
 * Walks down the ContextWrapper chain until it reaches an Activity. A Context that is neither
 * gives null, which callers treat as having no activity for ads or for MainActivity. tailrec turns
 * the recursion into a loop.
 */
private tailrec fun Context.findActivity(): Activity? = when (this) {
    is Activity -> this
    is ContextWrapper -> baseContext.findActivity()
    else -> null
}

/** The view model's state as a MutableState, kept up to date while composed. */
@Composable
private fun rememberHomeState(viewModel: HomeViewModel): MutableState<HomeUiState> {
    // Keyed on the view model, so a new view model gets a fresh state seeded with its current
    // value, and the first frame shows that value before the collector runs.
    val state = remember(viewModel) { mutableStateOf(viewModel.uiState.value) }
    // The collector restarts when the key changes and is cancelled when the composable leaves the
    // composition.
    LaunchedEffect(viewModel) { viewModel.uiState.collect { state.value = it } }
    return state
}

/** Plays the rewarded video; a completed view claims the event's nonce for the reward minutes. */
private fun showRewarded(viewModel: HomeViewModel, activity: Activity, event: NonceReady) {
    val adsManager: AdsManager = viewModel.adsManager
    val placement = adsManager.rewardedPlacement
    // A missing placement, an ad already on screen or a finishing activity all lead to the same
    // message and a new load request, so a later tap can succeed.
    if (placement == null || adsManager.showing || activity.isFinishing) {
        viewModel.showMessage("The video is not ready yet. Try again in a moment.")
        adsManager.loadRewarded()
        return
    }
    // The placement is cleared and showing is set before the show call. A second NonceReady
    // arriving meanwhile therefore takes the not-ready branch instead of playing the same
    // placement twice.
    adsManager.rewardedPlacement = null
    adsManager.showing = true
    UnityAds.show(activity, placement, UnityAdsShowOptions(), RewardedShowListener(adsManager, VpnActionRunner(viewModel, 2, event)) {})
}

/**
 * The home route: the view model's one-off events (Premium prompt, rewarded video, interstitial),
 * the move to login once the session is gone, and the home column on the app's background.
 */
@Composable
fun NavigationHost(
    onSettings: () -> Unit,
    onServerPicker: () -> Unit,
    onLogin: () -> Unit,
    onPremium: () -> Unit,
    viewModel: HomeViewModel,
) {
    val uiState = rememberHomeState(viewModel)
    val context = LocalContext.current
    val activity = context.findActivity()
    // Keyed on the view model, so the consent request and the event collector run once per view
    // model rather than on each recomposition. collect suspends here for the effect's whole
    // lifetime.
    LaunchedEffect(viewModel) {
        // UMP's consent answer, applied to the ad SDK and Firebase, lets Unity initialise.
        if (activity != null) viewModel.adsManager.requestConsent(activity)
        // With no Activity found, NonceReady and the interstitial request are dropped without a
        // message, while the Premium prompt still navigates.
        viewModel.events.collect { event ->
            when (event) {
                PremiumPromptEvent -> onPremium()
                is NonceReady -> if (activity != null) showRewarded(viewModel, activity, event)
                LocationPickerRequest.FreeTierInterstitial -> if (activity != null) AdsManager.showInterstitial(viewModel.adsManager, activity)
            }
        }
    }
    val current = uiState.value
    // Keyed on requiresLogin, so onLogin fires once each time the flag turns true, not on every
    // recomposition while it stays true.
    LaunchedEffect(current.requiresLogin) { if (current.requiresLogin) onLogin() }
    // Only a DISCONNECTED or ERROR tunnel counts as idle. The flag passed on is also false while a
    // connect is pending in the UI; for example, DISCONNECTED with pendingConnectUi true gives
    // false.
    val idle = current.vpnState == VpnState.DISCONNECTED || current.vpnState == VpnState.ERROR
    val content = VpnScreenContent(
        viewModel, onSettings, current.vpnState, current.tunnelUsable, activity as? MainActivity, onPremium,
        idle && !current.pendingConnectUi, onServerPicker, context, uiState,
    )
    // VpnScreenContent is cast to a BoxScope content lambda so PremiumBackground can draw it
    // inside its Box.
    @Suppress("UNCHECKED_CAST")
    PremiumBackground(Modifier.fillMaxSize(), content as @Composable BoxScope.() -> Unit)
}

/** A simpler home screen: header, connection card and controls. */
@Composable
fun VpnScreen(
    onConnect: () -> Unit,
    onDisconnect: () -> Unit,
    onRefresh: () -> Unit,
    onSettings: () -> Unit,
    viewModel: HomeViewModel,
) {
    // Reading value here subscribes this composable to the state, so each new HomeUiState
    // recomposes the column.
    val state = rememberHomeState(viewModel).value
    Column(
        Modifier.fillMaxSize().background(color(AppColors.Background)).padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(14.dp),
    ) {
        HomeHeader(state.username, state.isRefreshingStatus, state.isLoggingOut, onRefresh, onSettings, viewModel::logout)
        // The card is enabled only while the VPN is not loading. Its toggle maps true to onConnect
        // and false to onDisconnect.
        VpnStatus(
            state.vpnState, state.isLoadingServers, !state.isVpnLoading, state.selectedServer, state.protocol,
            state.connectTime, state.connectionDetails, state.attemptElapsedSeconds, state.bytesReceived, state.bytesSent,
            { on: Boolean -> if (on) onConnect() else onDisconnect() }, viewModel::selectProtocol, onRefresh,
        )
        // The same onDisconnect fills both of the controls' last two action slots, so either one
        // disconnects.
        ConnectionControls(state.connectTime, state.isConnected, state.isVpnLoading, onConnect, onDisconnect, onDisconnect)
    }
}

/** The connection card with the protocol choice; onToggle gets true to connect and false to disconnect. */
@Composable
fun VpnStatus(
    vpnState: VpnState,
    isLoading: Boolean,
    isEnabled: Boolean,
    server: Server?,
    protocol: VpnProtocol,
    sessionStart: Long,
    sessionId: String?,
    sessionExpiry: Long?,
    bytesIn: Long,
    bytesOut: Long,
    onToggle: (Boolean) -> Unit,
    onProtocolChange: (VpnProtocol) -> Unit,
    onRetry: () -> Unit,
) {
    // CONNECTED and PROTECTED both count as live. A tap asks for the opposite, so tapping a live
    // card sends false and tapping one in any other state sends true.
    val live = vpnState == VpnState.CONNECTED || vpnState == VpnState.PROTECTED
    Column(verticalArrangement = Arrangement.spacedBy(10.dp)) {
        // Elapsed seconds are shown as two-digit hours, minutes and seconds; for example, 3725
        // gives 01:02:05, and hours above 99 simply widen. Byte counts are shown raw with a B
        // suffix. A tap while the card is disabled does nothing.
        ServerAndConnectSection(
            vpnState, vpnState == VpnState.ERROR, live, server, protocol, sessionStart, sessionId, sessionExpiry, bytesIn, bytesOut,
            { s -> "%02d:%02d:%02d".format(s / 3600, (s % 3600) / 60, s % 60) }, { b -> "$b B" },
            { if (isEnabled) onToggle(!live) },
        )
        // The protocol can change only while the card is enabled and not live, so a running tunnel
        // keeps its protocol.
        ProtocolSection(protocol, isEnabled && !live, onProtocolChange)
        // The retry message shows for ERROR only once loading has finished.
        if (vpnState == VpnState.ERROR && !isLoading) {
            ActionMessage("The connection failed.", onRetry)
        }
    }
}

/** A button whose label is the given content. */
@Composable
fun ActionButtonBox(onClick: () -> Unit, enabled: Boolean = true, content: @Composable () -> Any?) {
    // fillMaxWidth stretches every such button to its parent's width; the content lambda's result
    // is ignored.
    Button(onClick = onClick, enabled = enabled, modifier = Modifier.fillMaxWidth()) { content() }
}

/** A message with a retry link. */
@Composable
fun ActionMessage(message: String, onAction: () -> Unit) {
    Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        // weight(1f) gives the message the space left beside the Retry button, so a long message
        // wraps instead of pushing the button out.
        Text(message, Modifier.weight(1f), color = color(AppColors.TextSecondary), fontSize = 13.sp)
        TextButton(onClick = onAction) { Text("Retry") }
    }
}

/** An icon, a title and a line of text. */
@Composable
fun InfoRow(icon: ImageVector, title: String, text: String, modifier: Modifier) {
    // The caller's modifier is extended, not replaced, with full width and 6 dp of vertical
    // padding.
    Row(modifier.fillMaxWidth().padding(vertical = 6.dp), verticalAlignment = Alignment.CenterVertically) {
        // With a null content description, screen readers skip the icon and read only the title
        // and text.
        Icon(icon, null, Modifier.size(20.dp), tint = color(AppColors.iconTint))
        Column(Modifier.padding(start = 12.dp)) {
            Text(title, color = color(AppColors.TextPrimary), fontSize = 14.sp)
            Text(text, color = color(AppColors.TextSecondary), fontSize = 12.sp)
        }
    }
}

/**
 * Passes straight through to ProtocolSection with the same arguments.
 */
@Composable
fun ProtocolPicker(protocol: VpnProtocol, enabled: Boolean, onSelect: (VpnProtocol) -> Unit) {
    ProtocolSection(protocol, enabled, onSelect)
}

/** One server in a plain list: flag, name, protocol, and the state marks. */
@Composable
fun ServerItem(server: Server, protocol: VpnProtocol, connected: Boolean, selected: Boolean, onClick: () -> Unit) {
    // The row is clickable only when this server is not the connected one; selection changes only
    // the background and the check mark.
    Row(
        Modifier.fillMaxWidth()
            .background(color(if (selected) AppColors.Highlight else AppColors.Surface), RoundedCornerShape(12.dp))
            .clickable(enabled = !connected, onClick = onClick).padding(12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // A server with no flag shows a globe instead.
        Text(server.flag ?: "🌐", fontSize = 20.sp)
        Column(Modifier.weight(1f).padding(start = 10.dp)) {
            Text(server.displayName, color = color(AppColors.TextPrimary))
            Text(protocol.name, color = color(AppColors.TextMuted), fontSize = 12.sp)
        }
        // The check mark appears only for the selected server.
        if (selected) Text("✓", color = color(AppColors.Success))
    }
}

/** The e-mail sign-in step: the address, continue and back. */
@Composable
fun LoginForm(
    email: String,
    isValid: Boolean,
    isLoading: Boolean,
    onEmailChange: () -> Unit,
    onSubmit: () -> Unit,
    onBack: () -> Unit,
) {
    Column(Modifier.fillMaxWidth().padding(16.dp), verticalArrangement = Arrangement.spacedBy(10.dp)) {
        // The address is shown as text, not as an input field. Tapping it calls onEmailChange, and
        // a blank address shows the E-mail placeholder.
        Text(email.ifBlank { "E-mail" }, Modifier.fillMaxWidth().clickable(onClick = onEmailChange), color = color(AppColors.TextPrimary))
        // Continue is enabled only for a valid address while no request is loading, so it cannot
        // be submitted twice during a request.
        Button(onClick = onSubmit, enabled = isValid && !isLoading, modifier = Modifier.fillMaxWidth()) { Text("Continue") }
        TextButton(onClick = onBack) { Text("Back") }
    }
}

/**
 * Dismissing by tapping outside or pressing back calls the same onConfirm as the OK button, so
 * every way out acknowledges the message.
 */
@Composable
fun MessageDialog(title: String, message: String, onConfirm: () -> Unit) {
    AlertDialog(
        onDismissRequest = onConfirm,
        confirmButton = { TextButton(onClick = onConfirm) { Text("OK") } },
        title = { Text(title) },
        text = { Text(message) },
    )
}
