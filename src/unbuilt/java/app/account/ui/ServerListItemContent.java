/*
 * Lazy-list item content for servers. For each index it takes the server at that position and
 * checks its id against the selected server's id from the HomeUiState in selectedState. It then
 * draws ServerListKt.ServerItem. The click handler is a ServerClickAction kept by the composer and
 * rebuilt only when the server, the view model or onSelect reports a change.
 */
package app.account.ui;

import androidx.compose.runtime.State;

import app.vpn.servers.ServerListKt;

import com.alsazo.app.data.model.Server;

import java.util.List;

public final class ServerListItemContent extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function4 {
    public final List servers;
    public final HomeViewModel viewModel;
    public final kotlin.jvm.functions.Function0 onSelect;
    public final State selectedState;

    public ServerListItemContent(List list, HomeViewModel homeViewModel, kotlin.jvm.functions.Function0 onSelect, State selectedState) {
        super(4);
        this.servers = list;
        this.viewModel = homeViewModel;
        this.onSelect = onSelect;
        this.selectedState = selectedState;
    }

    @Override
    public final Object b(Object scopeArg, Object indexArg, Object composerArg, Object changedArg) {
        s.c_2 itemScope = (s.c_2) scopeArg;
        int i = ((Number) indexArg).intValue();
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        int intValue = ((Number) changedArg).intValue();
        // If bits 6 are unset, the scope's state is added: 4 if changed, 2 if not. Bits 48 do the
        // same for the index, with 32 or 16.
        if ((intValue & 6) == 0) {
            intValue = (composer.changed(itemScope) ? 4 : 2) | intValue;
        }
        if ((intValue & 48) == 0) {
            intValue |= composer.changed(i) ? 32 : 16;
        }
        // 147 covers bits 1, 2, 16 and 128. A value of 146 means scope and index are both flagged
        // unchanged, with 128 set and 1 clear; if the composer is also skipping, the item is
        // skipped.
        if ((intValue & 147) != 146 || !composer.getSkipping()) {
            Server server = (Server) this.servers.get(i);
            composer.startReplaceGroup(-401473300);
            String id = server.getId();
            Server selectedServer = ((HomeUiState) this.selectedState.getValue()).selectedServer;
            boolean isSelected = P3.k_2.a(id, selectedServer != null ? selectedServer.getId() : null);
            composer.startReplaceGroup(-1398418058);
            boolean invalid = composer.changedInstance(server) | composer.changedInstance(this.viewModel) | composer.changed(this.onSelect);
            Object cached = composer.rememberedValue();
            // The cached handler is replaced when any input reports a change or when the
            // remembered value equals I.l_2.a.
            if (invalid || cached == I.l_2.a) {
                cached = new ServerClickAction(server, this.viewModel, this.onSelect);
                composer.updateRememberedValue(cached);
            }
            composer.endReplaceGroup();
            ServerListKt.ServerItem(server,
                    isSelected, (kotlin.jvm.functions.Function0) cached, composer, 0);
            composer.endReplaceGroup();
        } else {
            composer.skipToGroupEnd();
        }
        return kotlin.Unit.INSTANCE;
    }
}
