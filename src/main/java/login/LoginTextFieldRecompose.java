/*
 * Re-runs the login text field composable with the arguments of its first call, so Compose can
 * restart that scope by itself. The constructor stores all six values, and each invoke passes them
 * back unchanged, apart from the changed flags, with the composer it is given.
 */
package login;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import ui.UiHelpers;

/**
 * Restart lambda of UiHelpers.LoginTextField: recomposes it with the same arguments.
 */
public final class LoginTextFieldRecompose implements Function2<Composer, Integer, Unit> {
    public final String value;
    public final Function1 onValueChange;
    public final String label;
    public final int keyboardType;
    public final int changed;
    public final int defaults;

    public LoginTextFieldRecompose(String value, Function1 onValueChange, String label, int keyboardType, int changed, int defaults) {
        this.value = value;
        this.onValueChange = onValueChange;
        this.label = label;
        this.keyboardType = keyboardType;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Unit invoke(Composer composer, Integer ignored) {
        // The stored changed flags get their lowest bit set before going through U; the Integer
        // argument of invoke is not used.
        UiHelpers.LoginTextField(this.value, this.onValueChange, this.label, this.keyboardType, composer, l0.d_2.U(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
