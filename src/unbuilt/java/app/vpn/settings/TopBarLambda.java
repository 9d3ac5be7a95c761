/*
 * Provides two top-bar pieces through one Function2 class switched on variant. Variant 0 emits the
 * text "Settings" via N0_2.b with FontWeight.j. Any other variant emits Y_2.a with the vector from
 * a.a_2.s() and the description "Back". Both cast their arguments to a Composer and an int of
 * flags and may skip instead of drawing.
 */
package app.vpn.settings;

import kotlin.Unit;

import F.N0_2;
import F.Y_2;

import androidx.compose.runtime.Composer;

import app.graphics.u_2;

public final class TopBarLambda implements kotlin.jvm.functions.Function2 {
    public static final TopBarLambda settingsContent = new TopBarLambda(0);
    public static final TopBarLambda backButton = new TopBarLambda(1);
    public final int variant;

    public TopBarLambda(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object f(Object p1, Object p2) {
        switch (this.variant) {
            case 0: {
                Composer composer = (Composer) p1;
                // Example: it = 6 gives 6 & 3 = 2, so the group is skipped while the composer is
                // skipping; it = 3 gives 3, so the text is drawn.
                int it = ((Number) p2).intValue();
                // Drawing is skipped in favour of composer.skipToGroupEnd() only when the low two bits of the
                // flags equal 2 and composer.getSkipping() holds.
                if ((it & 3) != 2 || !composer.getSkipping()) {
                    N0_2.b("Settings", null, u_2.c, 0L, null, androidx.compose.ui.text.font.FontWeight.j, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 196998, 0, 131034);
                    break;
                } else {
                    composer.skipToGroupEnd();
                    break;
                }
            }
            default: {
                Composer composer = (Composer) p1;
                int it = ((Number) p2).intValue();
                // Same test as the first branch; any nonzero variant reaches it, not only 1.
                if ((it & 3) != 2 || !composer.getSkipping()) {
                    Y_2.a(a.a_2.s(), "Back", null, u_2.c, composer, 3120, 4);
                    break;
                } else {
                    composer.skipToGroupEnd();
                    break;
                }
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
