/*
 * Draws one text label read from the password string resource, leaving every other text option at
 * its default, through one shared instance.
 */
package app.ui.account;

import com.alsazo.app.R;

import app.ads2.VpnUiState;

import app.banner.RangeClamp;

import app.components.InitTracker;

import app.functions.Callback2;

import app.lang.Unit;

public final class PasswordScreen implements Callback2 {
    public static final PasswordScreen INSTANCE = new PasswordScreen();

    @Override
    public final Object invoke(Object composer, Object changed) {
        VpnUiState vpnUiState = (VpnUiState)composer;
        // Skip recomposition when nothing changed and the composer allows skipping
        if((((Number)changed).intValue() & 3) == 2 && vpnUiState.isSkipping()) {
            vpnUiState.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        InitTracker.showText(RangeClamp.getString(R.string.password, vpnUiState), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, vpnUiState, 0, 0, 0x1FFFE);
        return Unit.INSTANCE;
    }
}
