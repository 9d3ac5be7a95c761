package app.home;

import com.alsazo.app.data.model.Server;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import app.ads2.k2_2;

/**
 * Item callback for servers. h receives the item scope, the index, the composer and a changed
 * mask.
 */
public final class ServerListItemLambda extends kotlin.jvm.internal.Lambda implements fd.g_2 {
    public final List servers;
    public final ServerGroupSection serverState;
    public final boolean isConnected;
    public final Function0 onServerSelected;
    public final HomeViewModel actions;
    public final Function0 onConnectClick;
    public final l0.y0_2 vpnStateHolder;
    public final l0.y0_2 selectedServerHolder;

    public ServerListItemLambda(List list, ServerGroupSection serverState, boolean isConnected, Function0 onServerSelected, HomeViewModel actions, Function0 onConnectClick, l0.y0_2 vpnStateHolder, l0.y0_2 selectedServerHolder) {
        this.servers = list;
        this.serverState = serverState;
        this.isConnected = isConnected;
        this.onServerSelected = onServerSelected;
        this.actions = actions;
        this.onConnectClick = onConnectClick;
        this.vpnStateHolder = vpnStateHolder;
        this.selectedServerHolder = selectedServerHolder;
        super(4);
    }

    @Override
    public final Object h(Object obj, Object obj2, Object obj3, Object obj4) {
        Object itemScope = obj;
        // index must lie within servers, or get throws.
        int index = ((Number) obj2).intValue();
        l0.q_2 composer = (l0.q_2) obj3;
        int changed = ((Number) obj4).intValue();
        // Mask 6 covers the item-scope bits. They are filled with 4 or 2 from composer.f only when
        // the caller left both unset. Mask 48 does the same for index with 32 or 16.
        if ((changed & 6) == 0) {
            changed |= composer.f(itemScope) ? 4 : 2;
        }
        if ((changed & 48) == 0) {
            changed |= composer.d(index) ? 32 : 16;
        }
        // changed & 147 must equal 146 exactly: bits 2, 16 and 128 set, bit 1 clear. For example,
        // 146 skips when composer.x() is true, but 147 always renders.
        if (((changed & 147) ^ 146) == 0 && composer.x()) {
            composer.L();
        } else {
            Server server = (Server) this.servers.get(index);
            composer.Q(1964936005);
            boolean requiresUpgrade = gd.l_2.a(server.getRequiresUpgrade(), Boolean.TRUE);
            String title = this.serverState.title;
            String serverId = server.getId();
            k2_2 uiState = this.vpnStateHolder;
            Server selectedServer = ((HomeUiState) uiState.getValue()).selectedServer;
            // With no selected server, the id is compared against null.
            boolean isSelected = gd.l_2.a(serverId, selectedServer != null ? selectedServer.getId() : null);
            // Rows are disabled while connected.
            boolean enabled = !this.isConnected;
            boolean isFree = ((HomeUiState) uiState.getValue()).isFree;
            Function0 onServerSelected = this.onServerSelected;
            composer.Q(1864519505);
            // Non-short-circuit | runs every composer check, so no check is skipped after the
            // first true one.
            boolean inputsChanged = composer.g(this.isConnected) | composer.h(server) | composer.g(requiresUpgrade);
            HomeViewModel viewModel = this.actions;
            boolean invalid = inputsChanged | composer.h(viewModel) | composer.f(this.onConnectClick);
            Object remembered = composer.G();
            // The ActiveRequest is rebuilt only when a check reports a change or the stored value
            // is l0.l_2.a. Otherwise the earlier instance is reused as onClick.
            if (invalid || remembered == l0.l_2.a) {
                Function0 onConnect = this.onConnectClick;
                l0.y0_2 serverHolder = this.selectedServerHolder;
                boolean connected = this.isConnected;
                ActiveRequest request = new ActiveRequest(connected, server, requiresUpgrade, viewModel, onConnect, serverHolder);
                composer.a0(request);
                remembered = request;
            }
            Function0 onClick = (Function0) remembered;
            composer.p(false);
            int stable = Server.$stable;
            RequestOptions.ServerItem(server, title, isSelected, enabled, requiresUpgrade, isFree, onServerSelected, onClick, composer, stable);
            composer.p(false);
        }
        return Unit.INSTANCE;
    }
}
