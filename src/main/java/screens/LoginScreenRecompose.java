/*
 * Recomposes UiHelpers.LoginScreen again with the callback, view model and changed flags captured
 * when the block was built.
 */
package screens;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import login.LoginViewModel;

import ui.UiHelpers;

/**
 * Restart lambda of UiHelpers.LoginScreen: recomposes it with the same callback and view model.
 */
public final class LoginScreenRecompose implements Function2<Composer, Integer, Unit> {
    public final Function0 onLoginSuccess;
    public final LoginViewModel viewModel;
    public final int changed;

    public LoginScreenRecompose(Function0 onLoginSuccess, LoginViewModel viewModel, int changed) {
        this.onLoginSuccess = onLoginSuccess;
        this.viewModel = viewModel;
        this.changed = changed;
    }

    @Override
    public final Unit invoke(Composer composer, Integer ignored) {
        // The Integer argument is ignored. The stored flags, with their lowest bit set, are passed
        // through l0.d_2.U.
        UiHelpers.LoginScreen(this.onLoginSuccess, this.viewModel, composer, l0.d_2.U(this.changed | 1));
        return Unit.INSTANCE;
    }
}
