/*
 * Re-invokes a screen composable with captured callbacks, a view model and changed flags, selected
 * by kind. Kind 2 is handled, and any other kind throws IllegalArgumentException when invoked.
 */
package screens;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import ui.UiHelpers;

/**
 * Restart lambdas of screens, chosen by kind. Kind 2 recomposes UiHelpers.SettingsScreen with the
 * same callbacks and view model.
 */
public final class ScreenRecompose implements Function2<Composer, Integer, Unit> {
    public final Function0 first;
    public final Function0 second;
    public final Object viewModel;
    public final int changed;
    public final int kind;

    public ScreenRecompose(Function0 first, Function0 second, Object viewModel, int changed, int kind) {
        this.first = first;
        this.second = second;
        this.viewModel = viewModel;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public final Unit invoke(Composer composer, Integer ignored) {
        switch (this.kind) {
            case 2:
                // The view model is held as Object and cast only here. An object of another type
                // therefore fails with ClassCastException at invoke, not at construction.
                UiHelpers.SettingsScreen(this.first, this.second, (app.settings.VpnViewModel) this.viewModel, composer, l0.d_2.U(this.changed | 1));
                return Unit.INSTANCE;
            default:
                throw new IllegalArgumentException("ScreenRecompose kind " + this.kind + " has no body here");
        }
    }
}
