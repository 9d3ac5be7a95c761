/*
 * Immutable snapshot of the home screen: VPN state, server list and selection, traffic counters,
 * account and subscription details, and flags for loading, pickers and refresh. The constructor
 * stores 28 values and computes 7 more from them, and copy builds a changed snapshot by choosing,
 * per field, between the source value and a passed value with a bit mask. equals, hashCode and
 * toString cover only the 28 stored values, which is enough because the others follow from them.
 */
package app.home;

import com.alsazo.app.data.model.Server;
import com.alsazo.app.data.model.VpnProtocol;
import com.alsazo.app.data.model.VpnState;
import gd.l_2;
import app.ads2.m_2;

import java.util.List;

public final class HomeUiState {

    /**
     * Compared by reference in equals. Drives isConnected and isVpnLoading in the constructor.
     */
    public final VpnState         vpnState;

    /**
     * tunnelUsable or pendingConnectUi being true makes isActive true, whatever vpnState says.
     */
    public final boolean          tunnelUsable;
    public final boolean          pendingConnectUi;
    public final VpnProtocol      protocol;
    /**
     * Must not be null when isLoadingServers is true (the constructor calls isEmpty) or when
     * hashCode runs, since it is dereferenced without a check in both places.
     */
    public final List<Server>     servers;
    /**
     * May be null; hashCode counts null as 0.
     */
    public final Server           selectedServer;
    public final String           activeServerId;
    public final long             connectTime;
    public final String           connectionDetails;
    /**
     * Boxed so it can be null. A null counts as 0 in hashCode and prints as null in toString.
     */
    public final Long             attemptElapsedSeconds;
    public final long             bytesSent;
    public final long             bytesReceived;

    public final String           errorMessage;

    /**
     * Together with an empty servers list, this decides isLoading.
     */
    public final boolean          isLoadingServers;
    public final String           serverLoadError;
    /**
     * Neither picker flag is a parameter of copy, so each survives a copy only through its mask
     * bit.
     */
    public final boolean          showServerPicker;

    public final boolean          showProtocolPicker;

    public final boolean          isRefreshingStatus;

    /**
     * Boxed and nullable, like attemptElapsedSeconds.
     */
    public final Long             lastRefreshAtMillis;

    public final boolean          requiresLogin;

    public final String           username;

    /**
     * Any non-null value, even an empty string, makes limitedAccess false.
     */
    public final String           subscriptionType;

    public final String           subscriptionExpires;

    public final boolean          isLoggingOut;

    public final boolean          isFree;

    public final long             freeSecondsLeft;

    public final boolean          rewardAvailable;

    public final boolean          showRatingCard;

    // Derived from the fields above in the constructor, so they take part in neither equals nor
    // the copy mask.
    /** CONNECTED and PROTECTED both count as connected. */
    public final boolean          isConnected;
    /**
     * True only for CONNECTING and DISCONNECTING. Every other state leaves both this and
     * isConnected false, unless it is CONNECTED or PROTECTED.
     */
    public final boolean          isVpnLoading;
    /** A session is live or a connect is pending, so a tap disconnects instead of connecting. */
    public final boolean          isActive;
    /**
     * A plain mirror of pendingConnectUi, just as isProcessing mirrors isLoggingOut.
     */
    public final boolean          actionPending;
    public final boolean          isProcessing;
    /** The server list is still loading and nothing can be chosen yet. */
    public final boolean          isLoading;
    /** No subscription or trial: FORSURE needs a free-access server and upgrade-only servers are locked. */
    public final boolean          limitedAccess;

    /**
     * Takes the 28 stored values in field order with no null checks, and computes the derived
     * fields from the parameters, not from other derived fields.
     */
    public HomeUiState(VpnState vpnState, boolean tunnelUsable, boolean pendingConnectUi, VpnProtocol protocol, List servers, Server selectedServer, String activeServerId, long connectTime, String connectionDetails, Long attemptElapsedSeconds, long bytesSent, long bytesReceived, String errorMessage, boolean isLoadingServers, String serverLoadError, boolean showServerPicker, boolean showProtocolPicker, boolean isRefreshingStatus, Long lastRefreshAtMillis, boolean requiresLogin, String username, String subscriptionType, String subscriptionExpires, boolean isLoggingOut, boolean isFree, long freeSecondsLeft, boolean rewardAvailable, boolean showRatingCard) {

        this.vpnState = vpnState;
        this.tunnelUsable = tunnelUsable;
        this.pendingConnectUi = pendingConnectUi;
        this.protocol = protocol;
        this.servers = servers;
        this.selectedServer = selectedServer;
        this.activeServerId = activeServerId;
        this.connectTime = connectTime;
        this.connectionDetails = connectionDetails;
        this.attemptElapsedSeconds = attemptElapsedSeconds;
        this.bytesSent = bytesSent;
        this.bytesReceived = bytesReceived;
        this.errorMessage = errorMessage;
        this.isLoadingServers = isLoadingServers;
        this.serverLoadError = serverLoadError;
        this.showServerPicker = showServerPicker;
        this.showProtocolPicker = showProtocolPicker;
        this.isRefreshingStatus = isRefreshingStatus;
        this.lastRefreshAtMillis = lastRefreshAtMillis;
        this.requiresLogin = requiresLogin;
        this.username = username;
        this.subscriptionType = subscriptionType;
        this.subscriptionExpires = subscriptionExpires;
        this.isLoggingOut = isLoggingOut;
        this.isFree = isFree;
        this.freeSecondsLeft = freeSecondsLeft;
        this.rewardAvailable = rewardAvailable;
        this.showRatingCard = showRatingCard;
        // Example: vpnState PROTECTED gives isConnected true and isVpnLoading false, while
        // CONNECTING gives the reverse.
        this.isConnected = vpnState == VpnState.CONNECTED || vpnState == VpnState.PROTECTED;
        this.isVpnLoading = vpnState == VpnState.CONNECTING || vpnState == VpnState.DISCONNECTING;
        // Example: tunnelUsable false with pendingConnectUi true gives isActive true, so a pending
        // connect already counts as active.
        this.isActive = tunnelUsable || pendingConnectUi;
        this.actionPending = pendingConnectUi;
        this.isProcessing = isLoggingOut;
        // Because && short-circuits, servers.isEmpty() runs only when isLoadingServers is true.
        // Loading with a non-empty list gives false.
        this.isLoading = isLoadingServers && servers.isEmpty();
        this.limitedAccess = subscriptionType == null;
    }

    /**
     * For each field, a set mask bit keeps the source value and a clear bit takes the passed
     * argument. Bits run 0x1 upwards in field order, 28 in all. Example: mask 0x0FFFFFFE keeps
     * everything except vpnState, which comes from the argument; mask 0 takes every argument and
     * sets both pickers to false.
     */
    public static HomeUiState copy(HomeUiState source, VpnState vpnState, boolean tunnelUsable, boolean pendingConnectUi, VpnProtocol protocol, List servers, Server selectedServer, String activeServerId, long connectTime, String connectionDetails, Long attemptElapsedSeconds, long bytesSent, long bytesReceived, String errorMessage, boolean isLoadingServers, String serverLoadError, boolean isRefreshingStatus, Long lastRefreshAtMillis, boolean requiresLogin, String username, String subscriptionType, String subscriptionExpires, boolean isLoggingOut, boolean isFree, long freeSecondsLeft, boolean rewardAvailable, boolean showRatingCard, int mask) {

        // Bit position follows constructor order: bit 0 is vpnState, bit 4 servers, bit 15
        // showServerPicker, and bit 27 showRatingCard.
        if ((mask & 0x0001) != 0) { vpnState = source.vpnState; }
        if ((mask & 0x0002) != 0) { tunnelUsable = source.tunnelUsable; }
        if ((mask & 0x0004) != 0) { pendingConnectUi = source.pendingConnectUi; }
        if ((mask & 0x0008) != 0) { protocol = source.protocol; }
        if ((mask & 0x0010) != 0) { servers = source.servers; }
        if ((mask & 0x0020) != 0) { selectedServer = source.selectedServer; }
        if ((mask & 0x0040) != 0) { activeServerId = source.activeServerId; }
        if ((mask & 0x0080) != 0) { connectTime = source.connectTime; }
        if ((mask & 0x0100) != 0) { connectionDetails = source.connectionDetails; }
        if ((mask & 0x0200) != 0) { attemptElapsedSeconds = source.attemptElapsedSeconds; }
        if ((mask & 0x0400) != 0) { bytesSent = source.bytesSent; }
        if ((mask & 0x0800) != 0) { bytesReceived = source.bytesReceived; }
        if ((mask & 0x1000) != 0) { errorMessage = source.errorMessage; }
        if ((mask & 0x2000) != 0) { isLoadingServers = source.isLoadingServers; }
        if ((mask & 0x4000) != 0) { serverLoadError = source.serverLoadError; }
        // The picker flags are not passed in; they reset to false unless kept by the mask
        boolean showServerPicker = (mask & 0x8000) != 0 ? source.showServerPicker : false;
        boolean showProtocolPicker = (mask & 0x10000) != 0 ? source.showProtocolPicker : false;
        if ((mask & 0x20000) != 0) { isRefreshingStatus = source.isRefreshingStatus; }
        if ((mask & 0x40000) != 0) { lastRefreshAtMillis = source.lastRefreshAtMillis; }
        if ((mask & 0x80000) != 0) { requiresLogin = source.requiresLogin; }
        if ((mask & 0x100000) != 0) { username = source.username; }
        if ((mask & 0x200000) != 0) { subscriptionType = source.subscriptionType; }
        if ((mask & 0x400000) != 0) { subscriptionExpires = source.subscriptionExpires; }
        if ((mask & 0x800000) != 0) { isLoggingOut = source.isLoggingOut; }
        if ((mask & 0x01000000) != 0) { isFree = source.isFree; }
        if ((mask & 0x02000000) != 0) { freeSecondsLeft = source.freeSecondsLeft; }
        if ((mask & 0x04000000) != 0) { rewardAvailable = source.rewardAvailable; }
        if ((mask & 0x08000000) != 0) { showRatingCard = source.showRatingCard; }

        // Going through the constructor recomputes every derived field, so a copy never carries
        // derived values from the source.
        return new HomeUiState(vpnState, tunnelUsable, pendingConnectUi, protocol, servers, selectedServer, activeServerId, connectTime, connectionDetails, attemptElapsedSeconds, bytesSent, bytesReceived, errorMessage, isLoadingServers, serverLoadError, showServerPicker, showProtocolPicker, isRefreshingStatus, lastRefreshAtMillis, requiresLogin, username, subscriptionType, subscriptionExpires, isLoggingOut, isFree, freeSecondsLeft, rewardAvailable, showRatingCard);
    }

    /**
     * Compares the 28 stored fields in field order and returns at the first mismatch. The derived
     * fields need no check because the constructor computes them from these.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof HomeUiState)) return false;
        HomeUiState that = (HomeUiState) other;

        // vpnState and protocol are compared by reference; primitives use != directly.
        if (this.vpnState != that.vpnState) return false;
        if (this.tunnelUsable != that.tunnelUsable) return false;
        if (this.pendingConnectUi != that.pendingConnectUi) return false;
        if (this.protocol != that.protocol) return false;
        if (!l_2.a(this.servers, that.servers)) return false;
        if (!l_2.a(this.selectedServer, that.selectedServer)) return false;
        if (!l_2.a(this.activeServerId, that.activeServerId)) return false;
        if (this.connectTime != that.connectTime) return false;
        if (!l_2.a(this.connectionDetails, that.connectionDetails)) return false;
        if (!l_2.a(this.attemptElapsedSeconds, that.attemptElapsedSeconds)) return false;
        if (this.bytesSent != that.bytesSent) return false;
        if (this.bytesReceived != that.bytesReceived) return false;
        if (!l_2.a(this.errorMessage, that.errorMessage)) return false;
        if (this.isLoadingServers != that.isLoadingServers) return false;
        if (!l_2.a(this.serverLoadError, that.serverLoadError)) return false;
        if (this.showServerPicker != that.showServerPicker) return false;
        if (this.showProtocolPicker != that.showProtocolPicker) return false;
        if (this.isRefreshingStatus != that.isRefreshingStatus) return false;
        if (!l_2.a(this.lastRefreshAtMillis, that.lastRefreshAtMillis)) return false;
        if (this.requiresLogin != that.requiresLogin) return false;
        if (!l_2.a(this.username, that.username)) return false;
        if (!l_2.a(this.subscriptionType, that.subscriptionType)) return false;
        if (!l_2.a(this.subscriptionExpires, that.subscriptionExpires)) return false;
        if (this.isLoggingOut != that.isLoggingOut) return false;
        if (this.isFree != that.isFree) return false;
        if (this.freeSecondsLeft != that.freeSecondsLeft) return false;
        if (this.rewardAvailable != that.rewardAvailable) return false;
        if (this.showRatingCard != that.showRatingCard) return false;

        return true;
    }

    /**
     * Hashes the same 28 fields as equals, in the same order, with 31 as the multiplier. vpnState,
     * protocol and servers are dereferenced without null checks, so a null in any of them throws
     * NullPointerException. Other nullable references count as 0.
     */
    @Override
    public final int hashCode() {
        int result = m_2.d(m_2.d(vpnState.hashCode() * 31, 31, tunnelUsable), 31, pendingConnectUi);
        result = (protocol.hashCode() + result) * 31;
        result = (servers.hashCode() + result) * 31;
        result = (result + (selectedServer == null ? 0 : selectedServer.hashCode())) * 31;
        result = m_2.e((result + (activeServerId == null ? 0 : activeServerId.hashCode())) * 31, connectTime, 31);
        result = (result + (connectionDetails == null ? 0 : connectionDetails.hashCode())) * 31;
        result = m_2.e(m_2.e((result + (attemptElapsedSeconds == null ? 0 : attemptElapsedSeconds.hashCode())) * 31, bytesSent, 31), bytesReceived, 31);
        result = m_2.d((result + (errorMessage == null ? 0 : errorMessage.hashCode())) * 31, 31, isLoadingServers);
        result = m_2.d(m_2.d(m_2.d((result + (serverLoadError == null ? 0 : serverLoadError.hashCode())) * 31, 31, showServerPicker), 31, showProtocolPicker), 31, isRefreshingStatus);
        result = m_2.d((result + (lastRefreshAtMillis == null ? 0 : lastRefreshAtMillis.hashCode())) * 31, 31, requiresLogin);
        result = (result + (username == null ? 0 : username.hashCode())) * 31;
        result = (result + (subscriptionType == null ? 0 : subscriptionType.hashCode())) * 31;
        result = m_2.d(m_2.e(m_2.d(m_2.d((result + (subscriptionExpires == null ? 0 : subscriptionExpires.hashCode())) * 31, 31, isLoggingOut), 31, isFree), freeSecondsLeft, 31), 31, rewardAvailable);
        // The last field is added without a further multiplication by 31.
        return Boolean.hashCode(showRatingCard) + result;
    }

    /**
     * Prints the 28 stored fields as name=value pairs in field order, inside HomeUiState(...).
     * Derived fields are left out.
     */
    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("HomeUiState(");
        sb.append("vpnState=").append(vpnState);
        sb.append(", tunnelUsable=").append(tunnelUsable);
        sb.append(", pendingConnectUi=").append(pendingConnectUi);
        sb.append(", protocol=").append(protocol);
        sb.append(", servers=").append(servers);
        sb.append(", selectedServer=").append(selectedServer);
        sb.append(", activeServerId=").append(activeServerId);
        sb.append(", connectTime=").append(connectTime);
        sb.append(", connectionDetails=").append(connectionDetails);
        sb.append(", attemptElapsedSeconds=").append(attemptElapsedSeconds);
        sb.append(", bytesSent=").append(bytesSent);
        sb.append(", bytesReceived=").append(bytesReceived);
        sb.append(", errorMessage=").append(errorMessage);
        sb.append(", isLoadingServers=").append(isLoadingServers);
        sb.append(", serverLoadError=").append(serverLoadError);
        sb.append(", showServerPicker=").append(showServerPicker);
        sb.append(", showProtocolPicker=").append(showProtocolPicker);
        sb.append(", isRefreshingStatus=").append(isRefreshingStatus);
        sb.append(", lastRefreshAtMillis=").append(lastRefreshAtMillis);
        sb.append(", requiresLogin=").append(requiresLogin);
        sb.append(", username=").append(username);
        sb.append(", subscriptionType=").append(subscriptionType);
        sb.append(", subscriptionExpires=").append(subscriptionExpires);
        sb.append(", isLoggingOut=").append(isLoggingOut);
        sb.append(", isFree=").append(isFree);
        sb.append(", freeSecondsLeft=").append(freeSecondsLeft);
        sb.append(", rewardAvailable=").append(rewardAvailable);
        sb.append(", showRatingCard=").append(showRatingCard);
        sb.append(')');
        return sb.toString();
    }
}
