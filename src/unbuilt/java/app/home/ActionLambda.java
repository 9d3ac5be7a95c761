/*
 * Adapts three composable calls to the two-argument Function2 shape. A constructor stores a kind,
 * a payload and an action. invoke later receives a Composer and an Integer, then forwards the
 * stored values with a fixed changed mask. invoke only reads the final fields, so one of the two
 * constructors must have set them first.
 */
package app.home;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import login.LoginViewModel;
import ui.UiHelpers;
import app.ui.vpn.VpnComposables;

/**
 * kind picks the call: 0 ActionMessage, 1 LoginScreen, anything else he.l_2.c. payload and action
 * must have the types that branch casts to, or invoke throws ClassCastException.
 */
public final class ActionLambda implements Function2 {
    public final int kind;
    public final Function action;
    public final Object payload;

    /**
     * Always kind 1; the int is ignored.
     */
    public ActionLambda(Function0 action, LoginViewModel payload, int i) {
        this.kind = 1;
        this.action = action;
        this.payload = payload;
    }

    /**
     * kind comes from the last int; the third argument is ignored.
     */
    public ActionLambda(Object payload, Function action, int i, int i2) {
        // Any i2 other than 0 or 1 sends invoke to the default branch, so negative or large values
        // are not rejected.
        this.kind = i2;
        this.payload = payload;
        this.action = action;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each branch casts obj to Composer and obj2 to Integer, so a non-Integer obj2 throws
        // ClassCastException. The value of obj2 is never read.
        switch (this.kind) {
            case 0: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).getClass();
                // A fixed 1 passed through l0.d_2.U replaces whatever mask obj2 carried.
                int changed = l0.d_2.U(1);
                VpnComposables.ActionMessage((String) this.payload, (Function0) this.action, composer, changed);
                return Unit.INSTANCE;
            }
            case 1: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).getClass();
                int changed = l0.d_2.U(1);
                UiHelpers.LoginScreen((Function0) this.action, (LoginViewModel) this.payload, composer, changed);
                return Unit.INSTANCE;
            }
            default: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).getClass();
                // This branch treats payload as a Modifier and action as a Function3, and passes
                // 55 instead of 1 through l0.d_2.U.
                screens.ScreenPartsKt.PremiumBackground((androidx.compose.ui.Modifier) this.payload, (kotlin.jvm.functions.Function3) this.action, composer, l0.d_2.U(55));
                return Unit.INSTANCE;
            }
        }
    }
}
