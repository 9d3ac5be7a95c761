package screens;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function3;

/**
 * PremiumBackground for the callers that pass the composer themselves (UiHelpers.LoginScreen).
 */
public final class Backgrounds {
    private Backgrounds() {
    }

    public static void premiumBackground(Modifier modifier, Function3 content, Composer composer, int changed) {
        ScreenPartsKt.PremiumBackground(modifier, content, composer, changed);
    }
}
