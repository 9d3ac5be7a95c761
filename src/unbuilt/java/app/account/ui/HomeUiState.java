/*
 * Holds one immutable snapshot of the home screen: connection state, protocol, server list and
 * selection, traffic counters, picker and loading flags, last refresh time and account details.
 * New snapshots come from the static copy, which keeps or replaces each field according to a bit
 * mask. equals, hashCode and toString all walk the fields in declaration order. vpnState, protocol
 * and servers must be non-null because hashCode calls their hashCode directly; every other
 * reference field may be null and then adds 0 to the hash.
 */
package app.account.ui;

import com.alsazo.app.data.model.Server;
import com.alsazo.app.data.model.VpnProtocol;
import com.alsazo.app.data.model.VpnState;

import java.util.List;

public final class HomeUiState {
    public final VpnState vpnState;
    public final VpnProtocol protocol;
    /**
     * Raw List compared and hashed as a whole, so two snapshots with equal lists in the same order
     * are equal.
     */
    public final List servers;
    public final Server selectedServer;
    public final long connectTime;
    public final long bytesSent;
    public final long bytesReceived;
    public final String errorMessage;
    public final boolean isLoadingServers;
    public final String serverLoadError;
    public final boolean showServerPicker;
    public final boolean showProtocolPicker;
    public final boolean isRefreshingStatus;
    /**
     * Boxed Long so it can be null; equals passes it to P3.k_2.a and hashCode adds 0 for null.
     */
    public final Long lastRefreshAtMillis;
    public final boolean requiresLogin;
    public final String username;
    public final String subscriptionType;
    public final String subscriptionExpires;

    /**
     * Passes the three required fields to P3.k_2.f with their names before any assignment. The
     * servers list reference is stored as given, with no copy made here.
     */
    public HomeUiState(VpnState vpnState, VpnProtocol protocol, List servers,
            Server selectedServer, long connectTime, long bytesSent, long bytesReceived,
            String errorMessage, boolean isLoadingServers, String serverLoadError,
            boolean showServerPicker, boolean showProtocolPicker, boolean isRefreshingStatus,
            Long lastRefreshAtMillis, boolean requiresLogin, String username,
            String subscriptionType, String subscriptionExpires) {
        P3.k_2.f(vpnState, "vpnState");
        P3.k_2.f(protocol, "protocol");
        P3.k_2.f(servers, "servers");
        this.vpnState = vpnState;
        this.protocol = protocol;
        this.servers = servers;
        this.selectedServer = selectedServer;
        this.connectTime = connectTime;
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
    }

    /**
     * Each bit of mask that is set keeps the source's field, and each clear bit takes the argument
     * instead: 1 vpnState, 2 protocol, 4 servers, 8 selectedServer, 0x10 to 0x40 the three
     * counters, then 0x80 upward for the remaining fields up to 0x20000 subscriptionExpires.
     * Example: mask 0x3FFFE has every bit but bit 0 set, so only vpnState changes and all other
     * fields are copied.
     */
    public static HomeUiState copy(HomeUiState homeUiState, VpnState vpnState,
            VpnProtocol protocol, List servers, Server selectedServer, long connectTime,
            long bytesSent, long bytesReceived, boolean isLoadingServers, String serverLoadError,
            boolean isRefreshingStatus, Long lastRefreshAtMillis, boolean requiresLogin,
            String username, String subscriptionType, String subscriptionExpires, int mask) {
        VpnState vpnState2 = (mask & 1) != 0 ? homeUiState.vpnState : vpnState;
        VpnProtocol protocol2 = (mask & 2) != 0 ? homeUiState.protocol : protocol;
        List servers2 = (mask & 4) != 0 ? homeUiState.servers : servers;
        Server selectedServer2 = (mask & 8) != 0 ? homeUiState.selectedServer : selectedServer;
        long connectTime2 = (mask & 0x10) != 0 ? homeUiState.connectTime : connectTime;
        long bytesSent2 = (mask & 0x20) != 0 ? homeUiState.bytesSent : bytesSent;
        long bytesReceived2 = (mask & 0x40) != 0 ? homeUiState.bytesReceived : bytesReceived;
        // errorMessage has no parameter, so a clear 0x80 bit resets it to null rather than
        // replacing it.
        String errorMessage = (mask & 0x80) != 0 ? homeUiState.errorMessage : null;
        boolean isLoadingServers2 = (mask & 0x100) != 0 ? homeUiState.isLoadingServers : isLoadingServers;
        String serverLoadError2 = (mask & 0x200) != 0 ? homeUiState.serverLoadError : serverLoadError;
        // Likewise a clear 0x400 bit resets showServerPicker to false, since no argument exists
        // for it.
        boolean showServerPicker = (mask & 0x400) != 0 ? homeUiState.showServerPicker : false;
        // showProtocolPicker is always copied and bit 0x800 is never consulted. The source is read
        // here even when mask is 0, so a null source fails at this line.
        boolean showProtocolPicker = homeUiState.showProtocolPicker;
        boolean isRefreshingStatus2 = (mask & 0x1000) != 0 ? homeUiState.isRefreshingStatus : isRefreshingStatus;
        Long lastRefreshAtMillis2 = (mask & 0x2000) != 0 ? homeUiState.lastRefreshAtMillis : lastRefreshAtMillis;
        boolean requiresLogin2 = (mask & 0x4000) != 0 ? homeUiState.requiresLogin : requiresLogin;
        String username2 = (mask & 0x8000) != 0 ? homeUiState.username : username;
        String subscriptionType2 = (mask & 0x10000) != 0 ? homeUiState.subscriptionType : subscriptionType;
        String subscriptionExpires2 = (mask & 0x20000) != 0 ? homeUiState.subscriptionExpires : subscriptionExpires;
        homeUiState.getClass();
        // The chosen values may have come from the arguments, so the three required fields go
        // through P3.k_2.f again before construction.
        P3.k_2.f(vpnState2, "vpnState");
        P3.k_2.f(protocol2, "protocol");
        P3.k_2.f(servers2, "servers");
        return new HomeUiState(vpnState2, protocol2, servers2, selectedServer2, connectTime2,
                bytesSent2, bytesReceived2, errorMessage, isLoadingServers2, serverLoadError2,
                showServerPicker, showProtocolPicker, isRefreshingStatus2, lastRefreshAtMillis2,
                requiresLogin2, username2, subscriptionType2, subscriptionExpires2);
    }

    /**
     * Returns false at the first differing field: enums by reference, primitives with !=, other
     * references through P3.k_2.a. Any field added here must also be added to hashCode, or equal
     * snapshots could hash differently.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HomeUiState)) {
            return false;
        }
        HomeUiState other = (HomeUiState) obj;
        if (vpnState != other.vpnState) {
            return false;
        }
        if (protocol != other.protocol) {
            return false;
        }
        if (!P3.k_2.a(servers, other.servers)) {
            return false;
        }
        if (!P3.k_2.a(selectedServer, other.selectedServer)) {
            return false;
        }
        if (connectTime != other.connectTime) {
            return false;
        }
        if (bytesSent != other.bytesSent) {
            return false;
        }
        if (bytesReceived != other.bytesReceived) {
            return false;
        }
        if (!P3.k_2.a(errorMessage, other.errorMessage)) {
            return false;
        }
        if (isLoadingServers != other.isLoadingServers) {
            return false;
        }
        if (!P3.k_2.a(serverLoadError, other.serverLoadError)) {
            return false;
        }
        if (showServerPicker != other.showServerPicker) {
            return false;
        }
        if (showProtocolPicker != other.showProtocolPicker) {
            return false;
        }
        if (isRefreshingStatus != other.isRefreshingStatus) {
            return false;
        }
        if (!P3.k_2.a(lastRefreshAtMillis, other.lastRefreshAtMillis)) {
            return false;
        }
        if (requiresLogin != other.requiresLogin) {
            return false;
        }
        if (!P3.k_2.a(username, other.username)) {
            return false;
        }
        if (!P3.k_2.a(subscriptionType, other.subscriptionType)) {
            return false;
        }
        if (!P3.k_2.a(subscriptionExpires, other.subscriptionExpires)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Accumulates in declaration order, multiplying the running value by 31 before each next
        // field is added. With two fields of hash a and b the partial value is (a*31 + b)*31; a
        // null nullable field adds 0.
        int hash = vpnState.hashCode() * 31;
        int hash2 = (protocol.hashCode() + hash) * 31;
        int hash3 = (servers.hashCode() + hash2) * 31;
        Server server = this.selectedServer;
        // The three long counters are folded through nested B.j_2.d calls with 31 as the
        // multiplier, and booleans below go through B.j_2.e the same way.
        int hash4 = B.j_2.d(B.j_2.d(B.j_2.d(
                (hash3 + (server == null ? 0 : server.hashCode())) * 31, 31, this.connectTime), 31,
                this.bytesSent), 31, this.bytesReceived);
        String str = this.errorMessage;
        int hash5 = B.j_2.e((hash4 + (str == null ? 0 : str.hashCode())) * 31, 31,
                this.isLoadingServers);
        String str2 = this.serverLoadError;
        int hash6 = (hash5 + (str2 == null ? 0 : str2.hashCode())) * 31;
        boolean flag = this.showServerPicker;
        int result7 = B.j_2.e(B.j_2.e(B.j_2.e(hash6, 31, flag), 31, this.showProtocolPicker),
                31, this.isRefreshingStatus);
        Long l = this.lastRefreshAtMillis;
        int hash8 = B.j_2.e((result7 + (l == null ? 0 : l.hashCode())) * 31, 31, this.requiresLogin);
        String str3 = this.username;
        int hash9 = (hash8 + (str3 == null ? 0 : str3.hashCode())) * 31;
        String str4 = this.subscriptionType;
        int hash10 = (hash9 + (str4 == null ? 0 : str4.hashCode())) * 31;
        String str5 = this.subscriptionExpires;
        // The last field is added without a trailing multiply, closing the chain.
        return hash10 + (str5 != null ? str5.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // Produces HomeUiState(vpnState=..., protocol=..., ...) with every field in declaration
        // order.
        StringBuilder sb = new StringBuilder("HomeUiState(vpnState=");
        sb.append(vpnState);
        sb.append(", protocol=");
        sb.append(protocol);
        sb.append(", servers=");
        sb.append(servers);
        sb.append(", selectedServer=");
        sb.append(selectedServer);
        sb.append(", connectTime=");
        sb.append(connectTime);
        sb.append(", bytesSent=");
        sb.append(bytesSent);
        sb.append(", bytesReceived=");
        sb.append(bytesReceived);
        sb.append(", errorMessage=");
        sb.append(errorMessage);
        sb.append(", isLoadingServers=");
        sb.append(this.isLoadingServers);
        sb.append(", serverLoadError=");
        sb.append(this.serverLoadError);
        sb.append(", showServerPicker=");
        sb.append(this.showServerPicker);
        sb.append(", showProtocolPicker=");
        sb.append(this.showProtocolPicker);
        sb.append(", isRefreshingStatus=");
        sb.append(this.isRefreshingStatus);
        sb.append(", lastRefreshAtMillis=");
        sb.append(this.lastRefreshAtMillis);
        sb.append(", requiresLogin=");
        sb.append(this.requiresLogin);
        sb.append(", username=");
        sb.append(this.username);
        sb.append(", subscriptionType=");
        sb.append(this.subscriptionType);
        sb.append(", subscriptionExpires=");
        // The last value and the closing ")" are passed to B.j_2.n together rather than appended
        // here.
        return B.j_2.n(sb, this.subscriptionExpires, ")");
    }
}
