package app.home

import com.alsazo.app.data.model.Server
import com.alsazo.app.data.model.VpnProtocol
import com.alsazo.app.data.model.VpnState

/**
 * The state the home screen starts from: disconnected, ENHANCED, no servers yet and both pickers
 * closed. Kotlin callers write HomeUiState() as they would for the data class.
 */
fun HomeUiState(): HomeUiState = HomeUiState(
    VpnState.DISCONNECTED, false, false, VpnProtocol.ENHANCED, emptyList<Server>(), null, null, 0L, null, null,
    0L, 0L, null, false, null, false, false, false, null, false, null, null, null, false, false, 0L, false, false,
)

/**
 * The data-class copy for Kotlin callers: every field defaults to this state's value, so
 * copy(errorMessage = null) changes only that field. Java callers keep HomeUiState.copy with its mask.
 */
fun HomeUiState.copy(
    vpnState: VpnState = this.vpnState,
    tunnelUsable: Boolean = this.tunnelUsable,
    pendingConnectUi: Boolean = this.pendingConnectUi,
    protocol: VpnProtocol = this.protocol,
    servers: List<Server> = @Suppress("UNCHECKED_CAST") (this.servers as List<Server>),
    selectedServer: Server? = this.selectedServer,
    activeServerId: String? = this.activeServerId,
    connectTime: Long = this.connectTime,
    connectionDetails: String? = this.connectionDetails,
    attemptElapsedSeconds: Long? = this.attemptElapsedSeconds,
    bytesSent: Long = this.bytesSent,
    bytesReceived: Long = this.bytesReceived,
    errorMessage: String? = this.errorMessage,
    isLoadingServers: Boolean = this.isLoadingServers,
    serverLoadError: String? = this.serverLoadError,
    showServerPicker: Boolean = this.showServerPicker,
    showProtocolPicker: Boolean = this.showProtocolPicker,
    isRefreshingStatus: Boolean = this.isRefreshingStatus,
    lastRefreshAtMillis: Long? = this.lastRefreshAtMillis,
    requiresLogin: Boolean = this.requiresLogin,
    username: String? = this.username,
    subscriptionType: String? = this.subscriptionType,
    subscriptionExpires: String? = this.subscriptionExpires,
    isLoggingOut: Boolean = this.isLoggingOut,
    isFree: Boolean = this.isFree,
    freeSecondsLeft: Long = this.freeSecondsLeft,
    rewardAvailable: Boolean = this.rewardAvailable,
    showRatingCard: Boolean = this.showRatingCard,
): HomeUiState = HomeUiState(
    vpnState, tunnelUsable, pendingConnectUi, protocol, servers, selectedServer, activeServerId, connectTime,
    connectionDetails, attemptElapsedSeconds, bytesSent, bytesReceived, errorMessage, isLoadingServers,
    serverLoadError, showServerPicker, showProtocolPicker, isRefreshingStatus, lastRefreshAtMillis, requiresLogin,
    username, subscriptionType, subscriptionExpires, isLoggingOut, isFree, freeSecondsLeft, rewardAvailable,
    showRatingCard,
)
