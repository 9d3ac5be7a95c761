/*
 * Adapts VpnComposables.LoginForm to a two-argument composable callback, passing the captured
 * email, validity, loading flag and three callbacks along with the composer.
 */
package app.home;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import app.ui.vpn.VpnComposables;

public final class LoginFormContent implements Function2 {
    public final String email;
    public final boolean isValid;
    public final boolean isLoading;
    public final Function0 onEmailChange;
    public final Function0 onSubmit;
    public final Function0 onBack;

    /**
     * The trailing int is not stored, so rendering depends only on the six captured values.
     */
    public LoginFormContent(String email, boolean isValid, boolean isLoading, Function0 onEmailChange, Function0 onSubmit, Function0 onBack, int i) {
        this.email = email;
        this.isValid = isValid;
        this.isLoading = isLoading;
        this.onEmailChange = onEmailChange;
        this.onSubmit = onSubmit;
        this.onBack = onBack;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Integer) obj2).getClass();
        int changed = l0.d_2.U(1);
        VpnComposables.LoginForm(this.email, this.isValid, this.isLoading, this.onEmailChange, this.onSubmit, this.onBack, composer, changed);
        return Unit.INSTANCE;
    }
}
