package app.account.ui;

import I.e0_2;

import app.vpn.servers.ServerListKt;

import com.alsazo.app.data.model.Server;

import java.util.List;

public final class ServerListItemContent extends kotlin.jvm.internal.Lambda implements O3.g_2 {
    public final List servers;
    public final HomeViewModel viewModel;
    public final kotlin.jvm.functions.Function0 onSelect;
    public final e0_2 selectedState;

    public ServerListItemContent(List list, HomeViewModel homeViewModel, kotlin.jvm.functions.Function0 onSelect, e0_2 selectedState) {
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
        I.p_2 composer = (I.p_2) composerArg;
        int intValue = ((Number) changedArg).intValue();
        if ((intValue & 6) == 0) {
            intValue = (composer.f(itemScope) ? 4 : 2) | intValue;
        }
        if ((intValue & 48) == 0) {
            intValue |= composer.d(i) ? 32 : 16;
        }
        if ((intValue & 147) != 146 || !composer.y()) {
            Server server = (Server) this.servers.get(i);
            composer.R(-401473300);
            String id = server.getId();
            Server selectedServer = ((HomeUiState) this.selectedState.getValue()).selectedServer;
            boolean isSelected = P3.k_2.a(id, selectedServer != null ? selectedServer.getId() : null);
            composer.R(-1398418058);
            boolean invalid = composer.h(server) | composer.h(this.viewModel) | composer.f(this.onSelect);
            Object cached = composer.H();
            if (invalid || cached == I.l_2.a) {
                cached = new ServerClickAction(server, this.viewModel, this.onSelect);
                composer.b0(cached);
            }
            composer.p(false);
            ServerListKt.ServerItem(server,
                    isSelected, (kotlin.jvm.functions.Function0) cached, composer, 0);
            composer.p(false);
        } else {
            composer.M();
        }
        return kotlin.Unit.INSTANCE;
    }
}
