/*
 * Draws a button whose click action is a remembered HomeActionLambda built from the view model,
 * enabled only while the billing UI state is not loading. The whole body is skipped when the
 * change flags and the composer both allow it.
 */
package app.home;

import home.HomeViewModel;

import app.ads2.ComposerSlots;
import app.ads2.MessageContinuation;
import app.ads2.MutableValueHolder;
import app.ads2.VpnUiState;
import app.billing.PlayBillingUiState;
import functions.Factory;
import functions.SuspendFunction2;
import kotlin.Unit;
import widgets.Buttons;

public final class DialogContentLambda implements SuspendFunction2 {
    public final HomeViewModel homeViewModel;
    /**
     * Declared as MessageContinuation but assigned the MutableValueHolder passed in; only getValue
     * is called on it.
     */
    public final MessageContinuation uiState;

    public DialogContentLambda(HomeViewModel homeViewModel, MutableValueHolder uiState) {
        this.homeViewModel = homeViewModel;
        this.uiState = uiState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        VpnUiState composer = (VpnUiState) obj;
        // Skips only when the low two flag bits equal 2 and the composer reports skipping; any
        // other combination runs the body.
        if ((((Number) obj2).intValue() & 3) == 2 && composer.isSkipping()) {
            composer.skipToGroupEnd();
        } else {
            composer.startReplaceGroup(1359941951);
            HomeViewModel homeViewModel = this.homeViewModel;
            boolean changed = composer.changed(homeViewModel);
            Object remembered = composer.rememberedValue();
            // The click action is rebuilt only when the view model changed or the slot holds
            // nothing yet, so recompositions otherwise reuse the same instance.
            if (changed || remembered == ComposerSlots.EMPTY) {
                remembered = new HomeActionLambda(homeViewModel, 2);
                composer.updateRememberedValue(remembered);
            }
            Factory onClick = (Factory) remembered;
            // Closes the replace group opened above; start and end must stay paired.
            composer.end(false);
            // The enabled state is read from uiState on each run, so the button is disabled while
            // loading is true.
            Buttons.button(onClick, null, !((PlayBillingUiState) this.uiState.getValue()).loading, null, null, null, HomeComposables.buttonContent, composer, 805306368, 506);
        }
        return Unit.INSTANCE;
    }
}
