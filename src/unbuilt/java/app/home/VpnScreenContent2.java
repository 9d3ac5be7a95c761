/*
 * Adapts VpnComposables.VpnScreen to a two-argument composable callback, forwarding four callbacks
 * and the HomeViewModel with the composer.
 */
package app.home;

import home.HomeViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import app.ui.vpn.VpnComposables;

public final class VpnScreenContent2 implements Function2 {
    public final Function0 onConnect;
    public final Function0 onDisconnect;
    public final Function0 onRefresh;
    public final Function0 onSettings;
    public final HomeViewModel actions;

    /**
     * The trailing int is not kept, so the flags passed on always come from the fixed 32769.
     */
    public VpnScreenContent2(Function0 onConnect, Function0 onDisconnect, Function0 onRefresh, Function0 onSettings, HomeViewModel actions, int i) {
        this.onConnect = onConnect;
        this.onDisconnect = onDisconnect;
        this.onRefresh = onRefresh;
        this.onSettings = onSettings;
        this.actions = actions;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Integer) obj2).getClass();
        int changed = l0.d_2.U(32769);
        VpnComposables.VpnScreen(this.onConnect, this.onDisconnect, this.onRefresh, this.onSettings, this.actions, composer, changed);
        return Unit.INSTANCE;
    }
}
