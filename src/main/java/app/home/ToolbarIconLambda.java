/*
 * Draws a toolbar icon that is replaced by a progress indicator when showProgress is true. kind 0
 * shows a refresh icon. Any other kind shows an exit-to-app icon whose vector is built on first
 * use and kept in VectorIcons.exitToAppIcon. invoke takes the composer and change flags and either
 * skips the group or draws one of the two branches.
 */
package app.home;

import com.alsazo.app.R;

import i0.y1;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ToolbarIconLambda implements Function2 {
    /**
     * Selects the icon: 0 for refresh, any other value for exit-to-app.
     */
    public final int kind;
    /**
     * Fixed for the life of this object, so showing or hiding progress needs a new instance.
     */
    public final boolean showProgress;

    public ToolbarIconLambda(boolean showProgress, int i) {
        this.kind = i;
        this.showProgress = showProgress;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        androidx.compose.ui.Modifier.Companion modifier = androidx.compose.ui.Modifier.Companion;
        boolean showProgress = this.showProgress;
        switch (kind) {
            case 0: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                // Drawing is skipped only when the low two bits equal 2 and composer.getSkipping() is true.
                // For example, 2 may skip, while 0 or 3 always draw.
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.getSkipping()) {
                    // Distinct replace-group keys for the two branches let the composer drop the
                    // old branch's slots when showProgress flips, instead of matching them against
                    // the other branch.
                    if (showProgress) {
                        // Each branch opens with its own composer.startReplaceGroup key and closes with
                        // composer.endReplaceGroup(), so every Q is matched by one p on every path.
                        composer.startReplaceGroup(246986521);
                        y1.a(androidx.compose.foundation.layout.c_2.i(modifier, 18), la.b_2.h, 2, 0L, 0, composer, 390, 24);
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(247197941);
                        // The icon's text comes from R.string.refresh, resolved with the current
                        // composer.
                        i0.e1_2.b(za.c_2.v(), nb.d_2.I(R.string.refresh, composer), null, la.b_2.j, composer, 0, 4);
                        composer.endReplaceGroup();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            default: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                // Uses the same skip test as the refresh branch.
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.getSkipping()) {
                    if (showProgress) {
                        composer.startReplaceGroup(247672117);
                        y1.a(androidx.compose.foundation.layout.c_2.i(modifier, 18), la.b_2.q, 2, 0L, 0, composer, 390, 24);
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(247887815);
                        // Builds the ExitToApp vector icon once and caches it.
                        androidx.compose.ui.graphics.vector.ImageVector icon = VectorIcons.exitToAppIcon;
                        if (icon == null) {
                            // VectorIcons.builder receives the name AutoMirrored.Filled.ExitToApp,
                            // four 24.0f values and true; every path coordinate below lies between
                            // 3 and 21.
                            androidx.compose.ui.graphics.vector.ImageVector.Builder builder = VectorIcons.builder("AutoMirrored.Filled.ExitToApp", 24.0f, 24.0f, 24.0f, 24.0f, true);
                            int fillType = k1.h0_2.a;
                            androidx.compose.ui.graphics.SolidColor fill = VectorIcons.fill(e1.v_2.b);
                            androidx.compose.ui.graphics.vector.PathBuilder path = new androidx.compose.ui.graphics.vector.PathBuilder();
                            // First subpath is an arrow whose shaft runs from x 3 to 12.67 between
                            // y 11 and 13 and whose head ends at the tip (16.5, 12). For example,
                            // lineToRelative(5, -5) from (11.5, 17) lands on that tip.
                            path.moveTo(10.09f, 15.59f);
                            path.lineTo(11.5f, 17.0f);
                            path.lineToRelative(5.0f, -5.0f);
                            path.lineToRelative(-5.0f, -5.0f);
                            path.lineToRelative(-1.41f, 1.41f);
                            path.lineTo(12.67f, 11.0f);
                            path.horizontalLineTo(3.0f);
                            path.verticalLineToRelative(2.0f);
                            path.horizontalLineToRelative(9.67f);
                            path.lineToRelative(-2.58f, 2.59f);
                            path.close();
                            // Second subpath is a frame with outer edges at 3 and 21 and inner
                            // edges at 5 and 19, rounded by the 2-unit curves. It is left open on
                            // its left side between y 9 and 15, where the arrow shaft enters.
                            path.moveTo(19.0f, 3.0f);
                            path.horizontalLineTo(5.0f);
                            path.curveToRelative(-1.11f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f);
                            path.verticalLineToRelative(4.0f);
                            path.horizontalLineToRelative(2.0f);
                            path.verticalLineTo(5.0f);
                            path.horizontalLineToRelative(14.0f);
                            path.verticalLineToRelative(14.0f);
                            path.horizontalLineTo(5.0f);
                            path.verticalLineToRelative(-4.0f);
                            path.horizontalLineTo(3.0f);
                            path.verticalLineToRelative(4.0f);
                            path.curveToRelative(0.0f, 1.1f, 0.89f, 2.0f, 2.0f, 2.0f);
                            path.horizontalLineToRelative(14.0f);
                            path.curveToRelative(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f);
                            path.verticalLineTo(5.0f);
                            path.curveToRelative(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f);
                            path.close();
                            // The path nodes are added with the fill from VectorIcons.fill before
                            // build, and the built vector is stored so later draws skip this whole
                            // block.
                            VectorIcons.addPath(builder, path.getNodes(), fill);
                            icon = builder.build();
                            VectorIcons.exitToAppIcon = icon;
                        }
                        // The exit icon takes its text from R.string.log_out.
                        i0.e1_2.b(icon, nb.d_2.I(R.string.log_out, composer), null, la.b_2.j, composer, 0, 4);
                        composer.endReplaceGroup();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
        }
    }
}
