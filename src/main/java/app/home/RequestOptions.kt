@file:JvmName("RequestOptions")

package app.home

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.alsazo.app.data.model.Server
import home.HomeViewModel
import theme.AppColors

/*
 * The server picker (route server_picker): a searchable list of servers grouped by country, each
 * row a card; upgrade-only servers open the Premium plans for that server.
 */

private fun color(packed: Long) = Color(packed.toULong())

private tailrec fun Context.findActivity(): Activity? = when (this) {
    is Activity -> this
    is ContextWrapper -> baseContext.findActivity()
    else -> null
}

/** The empty selection list that the picker's reset actions start from. */
@JvmField
val emptyList: List<Server> = kotlin.collections.emptyList()

@Composable
fun ServerPickerScreen(onBack: () -> Unit, onPremium: () -> Unit, viewModel: HomeViewModel) {
    ServerListScreen(onBack, onPremium, viewModel)
}

/** Servers grouped by country in list order, the groups sorted by country name. */
private fun groupsOf(servers: List<Server>): List<ServerGroupSection> =
    servers.groupBy { it.country }.toSortedMap(String.CASE_INSENSITIVE_ORDER).map { (country, list) ->
        ServerGroupSection(country, list.firstNotNullOfOrNull { it.flag }, list)
    }

@Composable
fun ServerListScreen(onBack: () -> Unit, onPremium: () -> Unit, viewModel: HomeViewModel) {
    val uiState = remember(viewModel) { mutableStateOf(viewModel.uiState.value) }
    LaunchedEffect(viewModel) { viewModel.uiState.collect { uiState.value = it } }
    // The server whose Premium plans are open, or null.
    val premiumServer: MutableState<Server?> = remember { mutableStateOf(null) }
    var showTagInfo by remember { mutableStateOf(false) }
    var query by remember { mutableStateOf("") }
    var visible by remember { mutableStateOf<List<Server>>(emptyList) }
    LaunchedEffect(query, uiState.value.servers) { visible = viewModel.refreshServers(query, false, true) }
    val state = uiState.value
    Column(Modifier.fillMaxSize().background(color(AppColors.Background)).padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            IconButton(onClick = onBack) {
                @Suppress("UNCHECKED_CAST")
                (HomeComposables.backSlot as @Composable () -> Unit)()
            }
            @Suppress("UNCHECKED_CAST")
            (HomeComposables.chooseServerSlot as @Composable () -> Unit)()
        }
        @Suppress("UNCHECKED_CAST")
        val placeholder = HomeComposables.searchServersSlot as @Composable () -> Unit
        @Suppress("UNCHECKED_CAST")
        val searchIcon = HomeComposables.searchIconSlot as @Composable () -> Unit
        OutlinedTextField(
            value = query,
            onValueChange = { query = it },
            modifier = Modifier.fillMaxWidth(),
            singleLine = true,
            placeholder = placeholder,
            leadingIcon = searchIcon,
        )
        val error = state.serverLoadError
        if (error != null && visible.isEmpty()) {
            Text(error, color = color(AppColors.TextSecondary), fontSize = 13.sp)
        }
        val rowsDisabled = state.isConnected || state.isVpnLoading
        val listContent = ServerListContent(
            groupsOf(visible), rowsDisabled, { showTagInfo = true }, viewModel, onBack, uiState, premiumServer,
        )
        @Suppress("UNCHECKED_CAST")
        LazyColumn(
            Modifier.weight(1f),
            contentPadding = PaddingValues(bottom = 16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            content = listContent as LazyListScope.() -> Unit,
        )
    }
    val server = premiumServer.value
    if (server != null) {
        val billing = remember(viewModel) { mutableStateOf(viewModel.playBillingManager.uiState.value) }
        LaunchedEffect(viewModel) { viewModel.playBillingManager.uiState.collect { billing.value = it } }
        val activity = LocalContext.current.findActivity()
        // The decompiled close button: it clears premiumServer (StateUpdateAction kind 1).
        @Suppress("UNCHECKED_CAST")
        val closeButton = PasswordToggleContent(premiumServer, 0) as @Composable () -> Unit
        AlertDialog(
            onDismissRequest = { premiumServer.value = null },
            confirmButton = { TextButton(onClick = { premiumServer.value = null; onPremium() }) { Text("All plans") } },
            dismissButton = closeButton,
            title = { Text("Premium server") },
            text = {
                @Suppress("UNCHECKED_CAST")
                (PremiumPlansContent(server, billing, activity, viewModel) as @Composable () -> Unit)()
            },
        )
    }
    if (showTagInfo) {
        AlertDialog(
            onDismissRequest = { showTagInfo = false },
            confirmButton = { TextButton(onClick = { showTagInfo = false }) { Text("OK") } },
            title = { Text("Server tags") },
            text = { Text(ServerTags.INFO) },
        )
    }
}

/**
 * One server card: the decompiled ServerCard body in a Card, dimmed while disabled; locked when
 * the server needs an upgrade the account does not have.
 */
@Composable
fun ServerItem(
    server: Server,
    title: String,
    isSelected: Boolean,
    enabled: Boolean,
    requiresUpgrade: Boolean,
    isFree: Boolean,
    onTagInfo: () -> Unit,
    onClick: () -> Unit,
) {
    val location = listOfNotNull(server.city, server.country.takeIf { it != title }).joinToString(", ").ifEmpty { null }
    val body = ServerCard(
        server, server.displayName, if (enabled) 1f else 0.5f, ServerTags.tagsOf(server, isFree), location,
        server.online != false, onTagInfo, requiresUpgrade, isSelected,
    )
    @Suppress("UNCHECKED_CAST")
    val content = body as @Composable ColumnScope.() -> Unit
    Card(
        onClick = onClick,
        enabled = enabled,
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(14.dp),
        colors = CardDefaults.cardColors(containerColor = color(if (isSelected) AppColors.Highlight else AppColors.CardBackground)),
        content = content,
    )
}

/** A country header of the picker: flag, country and the number of servers. */
@Composable
private fun GroupHeader(section: ServerGroupSection) {
    Row(Modifier.fillMaxWidth().padding(top = 8.dp, bottom = 2.dp), verticalAlignment = Alignment.CenterVertically) {
        Text(section.flag ?: "🌐", fontSize = 18.sp)
        Text(section.title, Modifier.weight(1f).padding(start = 8.dp), color = color(AppColors.TextPrimary), fontSize = 15.sp)
        Text(section.servers.size.toString(), color = color(AppColors.TextMuted), fontSize = 12.sp)
    }
}

private val groupHeader: @Composable (ServerGroupSection) -> Unit = { section -> GroupHeader(section) }

/** The header item of a group, called from the list's content lambda with its composer. */
fun ServerGroupSectionItem(section: ServerGroupSection, composer: Composer, changed: Int) {
    // A cast to a function type checks the first arity the lambda class implements (2), so it goes through ComposableLambda.
    (groupHeader as androidx.compose.runtime.internal.ComposableLambda).invoke(section, composer, changed)
}
