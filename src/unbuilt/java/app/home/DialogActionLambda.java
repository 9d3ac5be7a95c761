/*
 * Renders one of three composables chosen by kind: a message dialog, the server list screen or the
 * settings screen. Each is called with the stored callback and two further stored values.
 */
package app.home;

import home.HomeViewModel;

import app.settings.VpnViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import ui.UiHelpers;
import app.ui.vpn.VpnComposables;

public final class DialogActionLambda implements Function2 {
    public final int kind;
    public final Function0 onConfirm;
    public final Object title;
    public final Object message;

    /**
     * title and message must fit the kind given as i2: for 1 a Function0 and a HomeViewModel, for
     * 2 or above a Function0 and a VpnViewModel. i is ignored.
     */
    public DialogActionLambda(Function0 onConfirm, Function0 title, androidx.lifecycle.ViewModel message, int i, int i2) {
        this.kind = i2;
        this.onConfirm = onConfirm;
        this.title = title;
        this.message = message;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).getClass();
                int changed = l0.d_2.U(1);
                VpnComposables.MessageDialog((String) this.title, (String) this.message, this.onConfirm, composer, changed);
                return Unit.INSTANCE;
            }
            case 1: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).getClass();
                int changed = l0.d_2.U(513);
                RequestOptions.ServerListScreen(this.onConfirm, (Function0) this.title, (HomeViewModel) this.message, composer, changed);
                return Unit.INSTANCE;
            }
            default: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).getClass();
                int changed = l0.d_2.U(1);
                UiHelpers.SettingsScreen(this.onConfirm, (Function0) this.title, (VpnViewModel) this.message, composer, changed);
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Always builds kind 0, whose branch casts title and message to String; i is ignored.
     */
    public DialogActionLambda(String title, String message, Function0 onConfirm, int i) {
        this.kind = 0;
        this.title = title;
        this.message = message;
        this.onConfirm = onConfirm;
    }
}
