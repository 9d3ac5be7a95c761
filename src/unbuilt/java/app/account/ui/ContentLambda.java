/*
 * Composable lambda that draws one of three screens, chosen by kind, and passes its stored
 * callback and view model to it. kind 0 shows the server list with a HomeViewModel, 1 shows the
 * secondary screen, and any other value shows the settings screen. owner must be the view-model
 * type that the chosen screen expects, or the cast throws.
 */
package app.account.ui;

import androidx.lifecycle.V_2;

import app.ui.AppScreens;
import app.vpn.secondary.SecondaryViewModel;
import app.vpn.servers.ServerListKt;
import app.vpn.settings.SettingsViewModel;

public final class ContentLambda implements O3.e_2 {
    public final int kind;
    public final O3.a_2 content;
    public final V_2 owner;
    public final int flags;


    public ContentLambda(O3.a_2 onBack, V_2 viewModel, int i, int i2) {
        this.kind = i2;
        this.content = onBack;
        this.owner = viewModel;
        this.flags = i;
    }

    @Override
    public final Object f(Object composerArg, Object changedArg) {
        int i = this.kind;
        I.p_2 composer = (I.p_2) composerArg;
        ((Integer) changedArg).getClass();
        switch (i) {
            case 0: {
                // The stored flags get bit 1 set and go through I.d_2.U before reaching the screen
                // as its changed value. The incoming changed argument is not used.
                int changed = I.d_2.U(this.flags | 1);
                ServerListKt.ServerListScreen(this.content, (HomeViewModel) this.owner, composer, changed);
                return A3.C_2.a;
            }
            case 1: {
                int changed = I.d_2.U(this.flags | 1);
                AppScreens.SecondaryScreen(this.content, (SecondaryViewModel) this.owner, composer, changed);
                return A3.C_2.a;
            }
            default: {
                int changed = I.d_2.U(this.flags | 1);
                AppScreens.SettingsScreen(this.content, (SettingsViewModel) this.owner, composer, changed);
                return A3.C_2.a;
            }
        }
    }
}
