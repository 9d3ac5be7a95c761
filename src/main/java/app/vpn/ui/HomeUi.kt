/*
 * The home screen's sections are stateless composables: each draws only from its arguments and
 * reports taps through callbacks, so the caller owns every flag and decides what a tap does.
 * AppColors entries arrive as packed Long values and are unpacked by color(). Icons come from
 * HomeComposables slots cast to composable lambdas.
 */
@file:JvmName("VpnUiKt")
@file:JvmMultifileClass

package app.vpn.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.home.HomeComposableLambdas
import app.home.HomeComposables
import app.home.ToolbarIconLambda
import com.alsazo.app.R
import com.alsazo.app.data.model.Server
import com.alsazo.app.data.model.VpnProtocol
import com.alsazo.app.data.model.VpnState
import theme.AppColors

/*
 * The home screen's sections, called from VpnScreenContent: the header, the error banner, the
 * server-and-connect card, the protocol choice, the server row that opens the picker and the
 * subscription line. Colours come from AppColors.
 */

private fun color(packed: Long) = Color(packed.toULong())

/** A decompiled icon body (a Function2 of composer and flags) as a composable lambda. */
@Suppress("UNCHECKED_CAST")
private fun icon(slot: Any): @Composable () -> Unit = slot as @Composable () -> Unit

/** Greeting, refresh and log-out buttons (each showing progress while busy) and the settings icon. */
@Composable
fun HomeHeader(
    username: String?,
    refreshing: Boolean,
    loggingOut: Boolean,
    onRefresh: () -> Unit,
    onSettings: () -> Unit,
    onLogout: () -> Unit,
) {
    // The title column takes weight 1f, so it fills the space left over and the three icon buttons
    // stay packed at the end of the row.
    Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        Column(Modifier.weight(1f)) {
            Text(stringResource(R.string.app_name), color = color(AppColors.TextPrimary), fontSize = 22.sp, fontWeight = FontWeight.Bold)
            // A null, empty or whitespace-only username leaves the greeting out entirely; a long
            // one is cut to one ellipsized line.
            if (!username.isNullOrBlank()) {
                Text(username, color = color(AppColors.TextSecondary), fontSize = 13.sp, maxLines = 1, overflow = TextOverflow.Ellipsis)
            }
        }
        // Refresh is disabled while refreshing and log-out while logging out, so a second tap
        // can't start the same action twice; the same busy flag also goes to ToolbarIconLambda.
        IconButton(onClick = onRefresh, enabled = !refreshing) { icon(ToolbarIconLambda(refreshing, 0))() }
        IconButton(onClick = onSettings) { icon(HomeComposables.settingsSlot)() }
        IconButton(onClick = onLogout, enabled = !loggingOut) { icon(ToolbarIconLambda(loggingOut, 1))() }
    }
}

/** A dismissable error message. */
@Composable
fun ErrorBanner(message: String, onDismiss: () -> Unit) {
    // The background is Danger at 15% alpha behind full-strength Danger text. The weighted text
    // takes the remaining width and wraps, so the dismiss button keeps its place.
    Row(
        Modifier.fillMaxWidth().background(color(AppColors.Danger).copy(alpha = 0.15f), RoundedCornerShape(12.dp))
            .padding(horizontal = 12.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(message, Modifier.weight(1f), color = color(AppColors.Danger), fontSize = 13.sp)
        IconButton(onClick = onDismiss) { icon(HomeComposables.dismissSlot)() }
    }
}

/**
 * The branches are checked in order, so isError overrides every state and PROTECTED is tested
 * before CONNECTED. CONNECTED reads "Connected" only when connected is true; for example CONNECTED
 * with connected false gives "Securing connection…". Any state not listed reads "Not connected".
 */
private fun statusLabel(state: VpnState, isError: Boolean, connected: Boolean): String = when {
    isError -> "Connection failed"
    state == VpnState.PROTECTED -> "Internet paused"
    state == VpnState.CONNECTED && connected -> "Connected"
    state == VpnState.CONNECTED -> "Securing connection…"
    state == VpnState.CONNECTING -> "Connecting…"
    state == VpnState.DISCONNECTING -> "Disconnecting…"
    else -> "Not connected"
}

/**
 * The status card: state, server, protocol, session time and traffic while connected, and the
 * round connect button.
 */
@Composable
fun ServerAndConnectSection(
    vpnState: VpnState,
    isError: Boolean,
    connected: Boolean,
    server: Server?,
    protocol: VpnProtocol,
    connectTime: Long,
    connectionDetails: String?,
    elapsedSeconds: Long?,
    bytesReceived: Long,
    bytesSent: Long,
    formatDuration: (Long) -> String,
    formatBytes: (Long) -> String,
    onToggle: () -> Unit,
) {
    // live covers CONNECTED and PROTECTED, and busy covers CONNECTING and DISCONNECTING. The
    // accent picks error first, then live, then busy, and Primary otherwise. The label, the ring
    // and the spinner all share it.
    val live = vpnState == VpnState.CONNECTED || vpnState == VpnState.PROTECTED
    val busy = vpnState == VpnState.CONNECTING || vpnState == VpnState.DISCONNECTING
    val accent = when {
        isError -> color(AppColors.Danger)
        live -> color(AppColors.Success)
        busy -> color(AppColors.Warning)
        else -> color(AppColors.Primary)
    }
    Column(
        Modifier.fillMaxWidth().background(color(AppColors.CardBackground), RoundedCornerShape(16.dp))
            .border(1.dp, color(AppColors.Border), RoundedCornerShape(16.dp)).padding(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        Text(statusLabel(vpnState, isError, connected), color = accent, fontSize = 18.sp, fontWeight = FontWeight.SemiBold)
        // A null server shows "No server selected" followed by the protocol name, such as "No
        // server selected · ENHANCED".
        Text(
            (server?.displayName ?: "No server selected") + " · " + protocol.name,
            color = color(AppColors.TextSecondary), fontSize = 13.sp,
        )
        if (!connectionDetails.isNullOrBlank()) {
            Text(connectionDetails, color = color(AppColors.TextMuted), fontSize = 12.sp)
        }
        // The elapsed counter appears only while busy and only when the caller supplies a value;
        // the session time for live states is drawn further down from connectTime.
        if (busy && elapsedSeconds != null) {
            Text(formatDuration(elapsedSeconds), color = color(AppColors.TextMuted), fontSize = 12.sp)
        }
        // Taps are ignored only while DISCONNECTING; during CONNECTING they still reach onToggle,
        // so the caller decides whether that cancels the attempt.
        Box(
            Modifier.size(120.dp).border(3.dp, accent, CircleShape).clickable(enabled = vpnState != VpnState.DISCONNECTING, onClick = onToggle),
            contentAlignment = Alignment.Center,
        ) {
            // While busy, the spinner replaces the button text.
            if (busy) {
                CircularProgressIndicator(Modifier.size(40.dp), color = accent)
            } else if (vpnState == VpnState.PROTECTED) {
                // Paused, the tunnel holds the traffic: the tap ends it and restores the internet.
                Row { (HomeComposableLambdas.backComposable as androidx.compose.runtime.internal.ComposableLambda).invoke(this, currentComposer, 0) }
            } else {
                // PROTECTED is handled above, so "Disconnect" is reached here only for CONNECTED.
                Text(if (live) "Disconnect" else "Connect", color = accent, fontWeight = FontWeight.Bold)
            }
        }
        // Session time and traffic appear only for CONNECTED and PROTECTED; the caller's
        // formatDuration and formatBytes decide how the numbers look.
        if (live) {
            Text(formatDuration(connectTime), color = color(AppColors.TextPrimary), fontSize = 16.sp)
            Row(horizontalArrangement = Arrangement.spacedBy(24.dp)) {
                Text("↓ " + formatBytes(bytesReceived), color = color(AppColors.TextSecondary), fontSize = 13.sp)
                Text("↑ " + formatBytes(bytesSent), color = color(AppColors.TextSecondary), fontSize = 13.sp)
            }
        }
    }
}

/** ENHANCED or FORSURE; changes are accepted only while enabled (the tunnel is idle). */
@Composable
fun ProtocolSection(protocol: VpnProtocol, enabled: Boolean, onSelect: (VpnProtocol) -> Unit) {
    Column(Modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(6.dp)) {
        Text(stringResource(R.string.vpn_protocol), color = color(AppColors.TextSecondary), fontSize = 13.sp)
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // There is one button per VpnProtocol entry, in declaration order. Tapping the
            // selected one does nothing, so onSelect fires only on a change, and enabled false
            // disables every option at once.
            VpnProtocol.entries.forEach { option ->
                val selected = option == protocol
                OutlinedButton(
                    onClick = { if (!selected) onSelect(option) },
                    enabled = enabled,
                    modifier = Modifier.weight(1f),
                    colors = ButtonDefaults.outlinedButtonColors(
                        containerColor = if (selected) color(AppColors.Highlight) else Color.Transparent,
                        contentColor = if (selected) color(AppColors.Primary) else color(AppColors.TextSecondary),
                    ),
                ) { Text(option.name) }
            }
        }
    }
}

/** The selected server, with the button that opens the server picker. */
@Composable
fun primaryaction(server: Server?, protocol: VpnProtocol, loading: Boolean, enabled: Boolean, onClick: () -> Unit) {
    Row(
        Modifier.fillMaxWidth().background(color(AppColors.Surface), RoundedCornerShape(12.dp)).padding(12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The globe stands in when there is no server or the server has no flag.
        Text(server?.flag ?: "🌐", fontSize = 22.sp)
        Spacer(Modifier.width(10.dp))
        Column(Modifier.weight(1f)) {
            Text(server?.displayName ?: "Choose a server", color = color(AppColors.TextPrimary), fontWeight = FontWeight.SemiBold)
            // Null parts are dropped before joining; for example city "Paris" with no country
            // gives "Paris · FORSURE". When both are null the whole subtitle, protocol included,
            // is hidden.
            val where = listOfNotNull(server?.city, server?.country).joinToString(", ")
            if (where.isNotEmpty()) Text(where + " · " + protocol.name, color = color(AppColors.TextMuted), fontSize = 12.sp)
        }
        // While loading, the Change button is replaced by a spinner, so the picker can't be opened
        // mid-load.
        if (loading) {
            CircularProgressIndicator(Modifier.size(20.dp), strokeWidth = 2.dp)
        } else {
            TextButton(onClick = onClick, enabled = enabled) { Text("Change") }
        }
    }
}

/** The plan line: subscription type and expiry, tapping through to where it is managed. */
@Composable
fun ServerSelectionPlaceholderDebug(subscriptionType: String?, subscriptionExpires: String?, onManage: () -> Unit) {
    Row(
        Modifier.fillMaxWidth().clickable(onClick = onManage).padding(vertical = 4.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // A null subscription type reads as "Free".
        Text("Plan: " + (subscriptionType ?: "Free"), Modifier.weight(1f), color = color(AppColors.TextSecondary), fontSize = 13.sp)
        if (!subscriptionExpires.isNullOrBlank()) {
            // Only the first ten characters of the expiry string are shown; a shorter string is
            // shown whole, and a blank or null one hides the line.
            Text("until " + subscriptionExpires.take(10), color = color(AppColors.TextMuted), fontSize = 12.sp)
        }
    }
}

/** Connect, disconnect or cancel, with the elapsed time while connected. */
@Composable
fun ConnectionControls(
    elapsedTime: Long,
    isConnected: Boolean,
    isConnecting: Boolean,
    onConnect: () -> Unit,
    onDisconnect: () -> Unit,
    onCancel: () -> Unit,
) {
    Column(Modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally) {
        if (isConnected) {
            // A negative elapsed time is clamped to zero before formatting.
            val s = elapsedTime.coerceAtLeast(0L)
            // 3725 seconds gives 01:02:05. Hours are not capped, and %02d is only a minimum width,
            // so 360000 seconds shows as 100:00:00.
            Text("%02d:%02d:%02d".format(s / 3600, (s % 3600) / 60, s % 60), color = color(AppColors.TextPrimary), fontSize = 20.sp)
            Spacer(Modifier.height(8.dp))
        }
        when {
            // isConnecting is checked first, so when both flags are true the Cancel button shows,
            // still under the elapsed timer.
            isConnecting -> OutlinedButton(onClick = onCancel, Modifier.fillMaxWidth()) { Text("Cancel") }
            isConnected -> Button(onClick = onDisconnect, Modifier.fillMaxWidth()) { Text("Disconnect") }
            else -> Button(onClick = onConnect, Modifier.fillMaxWidth()) { Text("Connect") }
        }
    }
}
