/*
 * Provides the content of an outlined button with a fixed label for continuing without an account,
 * through a single shared instance. It skips when the change flags show no change and the composer
 * allows skipping; otherwise it draws the label in muted text at 15 sp with the secondary weight.
 */
package app.ui.account;

import app.ads2.VpnUiState;

import app.checks.Intrinsics;

import app.components.InitTracker;

import app.functions.Callback3;

import app.lang.Unit;

import app.layout.ButtonContentScope;

import app.text.PreferenceFlow;

import app.theme.ThemeColors;

import app.units.TextUnits;

public final class ContinueFreeButton implements Callback3 {
    /**
     * Holds no state, so this one instance serves every use.
     */
    public static final ContinueFreeButton INSTANCE = new ContinueFreeButton();

    @Override
    public final Object invoke(Object scopeArg, Object composer, Object changed) {
        ButtonContentScope scope = (ButtonContentScope)scopeArg;
        VpnUiState vpnUiState = (VpnUiState)composer;
        int i = ((Number)changed).intValue();
        Intrinsics.checkNotNullParameter(scope, "$this$OutlinedButton");
        if((i & 17) == 16 && vpnUiState.isSkipping()) {
            vpnUiState.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        InitTracker.showText("Continue free (no account)", null, ThemeColors.mutedText, TextUnits.sp(15), PreferenceFlow.secondaryWeight, 0L, null, 0L, 0, false, 0, 0, null, vpnUiState, 0x30C06, 0, 0x1FFD2);
        return Unit.INSTANCE;
    }
}
