/*
 * Composable content that draws one VpnComposables.InfoRow from a stored icon, title, text and
 * modifier. invoke uses the incoming changed value only for a type check and passes l0.d_2.U(1) as
 * the mask instead.
 */
package app.home;

import app.ui.vpn.VpnComposables;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class IconTextContent implements Function2 {
    public final androidx.compose.ui.graphics.vector.ImageVector icon;
    public final String title;
    public final String text;
    public final androidx.compose.ui.Modifier modifier;

    public IconTextContent(androidx.compose.ui.graphics.vector.ImageVector icon, String title, String text, androidx.compose.ui.Modifier modifier, int flags) {
        this.icon = icon;
        this.title = title;
        this.text = text;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        ((Integer) changedArg).getClass();
        int dirty = l0.d_2.U(1);
        VpnComposables.InfoRow(this.icon, this.title, this.text, this.modifier, composer, dirty);
        return Unit.INSTANCE;
    }
}
