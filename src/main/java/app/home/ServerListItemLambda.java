/*
 * Renders one row of a server list from inside a list item callback. invoke receives the item
 * scope, the row index, the composer and change flags. It looks up the Server at that index and
 * reads the selection and free flag from the HomeUiState in vpnStateHolder. It then remembers a
 * click handler keyed on the row's inputs and hands everything to RequestOptions.ServerItem inside
 * a replace group. Every row rendered by this object shares the captured values.
 */
package app.home;

import home.HomeViewModel;

import com.alsazo.app.data.model.Server;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.State;

public final class ServerListItemLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function4 {
    public final List servers;
    public final ServerGroupSection serverState;
    public final boolean isConnected;
    public final Function0 onServerSelected;
    public final HomeViewModel actions;
    public final Function0 onConnectClick;
    public final androidx.compose.runtime.MutableState vpnStateHolder;
    public final androidx.compose.runtime.MutableState selectedServerHolder;

    public ServerListItemLambda(List list, ServerGroupSection serverState, boolean isConnected, Function0 onServerSelected, HomeViewModel actions, Function0 onConnectClick, androidx.compose.runtime.MutableState vpnStateHolder, androidx.compose.runtime.MutableState selectedServerHolder) {
        super(4);
        this.servers = list;
        this.serverState = serverState;
        this.isConnected = isConnected;
        this.onServerSelected = onServerSelected;
        this.actions = actions;
        this.onConnectClick = onConnectClick;
        this.vpnStateHolder = vpnStateHolder;
        this.selectedServerHolder = selectedServerHolder;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        Object itemScope = obj;
        int index = ((Number) obj2).intValue();
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj3;
        int changed = ((Number) obj4).intValue();
        // Mask 6 covers the item-scope bits. They are filled with 4 or 2 from composer.changed only when
        // the caller left both unset. Mask 48 does the same for index with 32 or 16.
        if ((changed & 6) == 0) {
            changed |= composer.changed(itemScope) ? 4 : 2;
        }
        if ((changed & 48) == 0) {
            changed |= composer.changed(index) ? 32 : 16;
        }
        // changed & 147 must equal 146 exactly: bits 2, 16 and 128 set, bit 1 clear. For example,
        // 146 skips when composer.getSkipping() is true, but 147 always renders.
        if (((changed & 147) ^ 146) == 0 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // index must lie within servers; an out-of-range index throws from List.get before any
            // group is started.
            Server server = (Server) this.servers.get(index);
            composer.startReplaceGroup(1964936005);
            boolean requiresUpgrade = gd.l_2.a(server.getRequiresUpgrade(), Boolean.TRUE);
            String title = this.serverState.title;
            String serverId = server.getId();
            State uiState = this.vpnStateHolder;
            // vpnStateHolder must hold a HomeUiState or the cast throws; with no selected server,
            // gd.l_2.a receives null as its second argument.
            Server selectedServer = ((HomeUiState) uiState.getValue()).selectedServer;
            boolean isSelected = gd.l_2.a(serverId, selectedServer != null ? selectedServer.getId() : null);
            // Every row is passed enabled = false while isConnected is true.
            boolean enabled = !this.isConnected;
            boolean isFree = ((HomeUiState) uiState.getValue()).isFree;
            Function0 onServerSelected = this.onServerSelected;
            composer.startReplaceGroup(1864519505);
            // Plain | rather than || makes every composer.changed call run on each pass, so each
            // input's stored value is updated even when an earlier one already reported a change.
            boolean inputsChanged = composer.changed(this.isConnected) | composer.changedInstance(server) | composer.changed(requiresUpgrade);
            HomeViewModel viewModel = this.actions;
            boolean invalid = inputsChanged | composer.changedInstance(viewModel) | composer.changed(this.onConnectClick);
            Object remembered = composer.rememberedValue();
            // A new ActiveRequest replaces the remembered one when any of the five checked inputs
            // changed or the slot holds l0.l_2.a. Otherwise the handler from the previous pass is
            // reused, so ServerItem keeps receiving the same instance.
            if (invalid || remembered == l0.l_2.a) {
                Function0 onConnect = this.onConnectClick;
                androidx.compose.runtime.MutableState serverHolder = this.selectedServerHolder;
                boolean connected = this.isConnected;
                ActiveRequest request = new ActiveRequest(connected, server, requiresUpgrade, viewModel, onConnect, serverHolder);
                composer.updateRememberedValue(request);
                remembered = request;
            }
            Function0 onClick = (Function0) remembered;
            // The inner group is closed before the ServerItem call and the outer group after it,
            // so the two startReplaceGroup calls close in reverse order.
            composer.endReplaceGroup();
            int stable = Server.$stable;
            RequestOptions.ServerItem(server, title, isSelected, enabled, requiresUpgrade, isFree, onServerSelected, onClick, composer, stable);
            composer.endReplaceGroup();
        }
        return Unit.INSTANCE;
    }
}
