/*
 * Supplies the content of two buttons through one Function3 class, and the variant field picks the
 * branch. Both branches cast their arguments to a RowScope, a Composer and an int of flags, and
 * pass the scope to P3.k_2.f. They then either skip through the composer or emit an icon via
 * Y_2.a, a r.c_2.a call given c_2.l(8), and a label via N0_2.b. Variant 0 uses the vector from
 * z4.l_2.w() and the text "Open Android VPN List". Any other variant uses a vector built from path
 * data on first use and kept in the static Y1.a_2.c, with the text "App Info".
 */
package app.vpn.settings;

import kotlin.Unit;

import F.N0_2;
import F.Y_2;

import I.Z0_2;
import androidx.compose.runtime.Composer;

import app.graphics.T_2;
import app.graphics.u_2;

import h0.y_2;

import androidx.compose.foundation.layout.RowScope;

public final class ButtonContentLambda implements kotlin.jvm.functions.Function3 {
    /**
     * Wrapped by ComposableSingletons.buttonLambda, which VpnSettingsCard uses as the content of
     * its first button.
     */
    public static final ButtonContentLambda textButton = new ButtonContentLambda(0);
    /**
     * Wrapped by ComposableSingletons.outlinedButtonLambda and handled by the default branch.
     */
    public static final ButtonContentLambda outlinedButton = new ButtonContentLambda(1);
    /**
     * Only 0 selects the first branch of e; every other value, not just 1, falls through to the
     * default branch.
     */
    public final int variant;

    public ButtonContentLambda(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object e(Object p1, Object p2, Object p3) {
        androidx.compose.ui.Modifier.Companion modifier = androidx.compose.ui.Modifier.Companion;
        switch (this.variant) {
            case 0: {
                RowScope rowScope = (RowScope) p1;
                Composer composer = (Composer) p2;
                // Example: dirty 16 gives 16 & 17 = 16, so this group is skipped when the composer
                // allows it; dirty 17 gives 17, so it draws.
                int dirty = ((Number) p3).intValue();
                P3.k_2.f(rowScope, "$this$Button");
                // Mask 17 keeps bits 0 and 4. Drawing is skipped only when bit 4 is set, bit 0 is
                // clear and composer.getSkipping() holds.
                if ((dirty & 17) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                    break;
                } else {
                    // The tint u_2.c is shared by the icon and the label, and the same composer is
                    // passed to all three calls in order.
                    Y_2.a(z4.l_2.w(), null, androidx.compose.foundation.layout.c_2.i(modifier, 18), u_2.c, composer, 3504, 0);
                    r.c_2.a(composer, androidx.compose.foundation.layout.c_2.l(8));
                    N0_2.b("Open Android VPN List", null, u_2.c, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 390, 0, 131066);
                    break;
                }
            }
            default: {
                RowScope rowScope = (RowScope) p1;
                Composer composer = (Composer) p2;
                int dirty = ((Number) p3).intValue();
                P3.k_2.f(rowScope, "$this$OutlinedButton");
                // Same bit test as the first branch, checked against the "$this$OutlinedButton"
                // receiver.
                if ((dirty & 17) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                    break;
                } else {
                    // Y1.a_2.c is static, so one built vector serves every instance and every call
                    // once it is set.
                    androidx.compose.ui.graphics.vector.ImageVector cachedAppInfoIcon = Y1.a_2.c;
                    // Build the app settings icon once and cache it
                    if (cachedAppInfoIcon == null) {
                        androidx.compose.ui.graphics.vector.ImageVector.Builder builder = new androidx.compose.ui.graphics.vector.ImageVector.Builder("Filled.AppSettingsAlt");
                        int defaultFillType = y_2.a;
                        T_2 fill = new T_2(u_2.b);
                        // The path commands below run only on the first draw; path.d, filled by
                        // them, is what the builder receives after the last path.a().
                        Z0_2 path = new Z0_2(1);
                        path.h(21.81F, 12.74F);
                        path.g(-0.82F, -0.63F);
                        path.l(-0.22F);
                        path.g(0.8F, -0.63F);
                        path.c(0.16F, -0.12F, 0.2F, -0.34F, 0.1F, -0.51F);
                        path.g(-0.85F, -1.48F);
                        path.c(-0.07F, -0.13F, -0.21F, -0.2F, -0.35F, -0.2F);
                        path.c(-0.05F, 0.0F, -0.1F, 0.01F, -0.15F, 0.03F);
                        path.g(-0.95F, 0.38F);
                        path.c(-0.08F, -0.05F, -0.11F, -0.07F, -0.19F, -0.11F);
                        path.g(-0.15F, -1.01F);
                        path.c(-0.03F, -0.21F, -0.2F, -0.36F, -0.4F, -0.36F);
                        path.e(-1.71F);
                        path.c(-0.2F, 0.0F, -0.37F, 0.15F, -0.4F, 0.34F);
                        path.g(-0.14F, 1.01F);
                        path.c(-0.03F, 0.02F, -0.07F, 0.03F, -0.1F, 0.05F);
                        path.g(-0.09F, 0.06F);
                        path.g(-0.95F, -0.38F);
                        path.c(-0.05F, -0.02F, -0.1F, -0.03F, -0.15F, -0.03F);
                        path.c(-0.14F, 0.0F, -0.27F, 0.07F, -0.35F, 0.2F);
                        path.g(-0.85F, 1.48F);
                        path.c(-0.1F, 0.17F, -0.06F, 0.39F, 0.1F, 0.51F);
                        path.g(0.8F, 0.63F);
                        path.l(0.23F);
                        path.g(-0.8F, 0.63F);
                        path.c(-0.16F, 0.12F, -0.2F, 0.34F, -0.1F, 0.51F);
                        path.g(0.85F, 1.48F);
                        path.c(0.07F, 0.13F, 0.21F, 0.2F, 0.35F, 0.2F);
                        path.c(0.05F, 0.0F, 0.1F, -0.01F, 0.15F, -0.03F);
                        path.g(0.95F, -0.37F);
                        path.c(0.08F, 0.05F, 0.12F, 0.07F, 0.2F, 0.11F);
                        path.g(0.15F, 1.01F);
                        path.c(0.03F, 0.2F, 0.2F, 0.34F, 0.4F, 0.34F);
                        path.e(1.71F);
                        path.c(0.2F, 0.0F, 0.37F, -0.15F, 0.4F, -0.34F);
                        path.g(0.15F, -1.01F);
                        path.c(0.03F, -0.02F, 0.07F, -0.03F, 0.1F, -0.05F);
                        path.g(0.09F, -0.06F);
                        path.g(0.95F, 0.38F);
                        path.c(0.05F, 0.02F, 0.1F, 0.03F, 0.15F, 0.03F);
                        path.c(0.14F, 0.0F, 0.27F, -0.07F, 0.35F, -0.2F);
                        path.g(0.85F, -1.48F);
                        path.c(0.1F, -0.17F, 0.06F, -0.39F, -0.1F, -0.51F);
                        path.a();
                        path.h(18.0F, 13.5F);
                        path.c(-0.83F, 0.0F, -1.5F, -0.67F, -1.5F, -1.5F);
                        path.j(0.67F, -1.5F, 1.5F, -1.5F);
                        path.j(1.5F, 0.67F, 1.5F, 1.5F);
                        path.j(-0.67F, 1.5F, -1.5F, 1.5F);
                        path.a();
                        path.h(17.0F, 17.0F);
                        path.e(2.0F);
                        path.l(4.0F);
                        path.c(0.0F, 1.1F, -0.9F, 2.0F, -2.0F, 2.0F);
                        path.d(7.0F);
                        path.c(-1.1F, 0.0F, -2.0F, -0.9F, -2.0F, -2.0F);
                        path.k(3.0F);
                        path.c(0.0F, -1.1F, 0.9F, -2.0F, 2.0F, -2.0F);
                        path.e(10.0F);
                        path.c(1.1F, 0.0F, 2.0F, 0.9F, 2.0F, 2.0F);
                        path.l(4.0F);
                        path.e(-2.0F);
                        path.k(6.0F);
                        path.d(7.0F);
                        path.l(12.0F);
                        path.e(10.0F);
                        path.l(-1.0F);
                        path.a();
                        // The path is added with fill T_2(u_2.b), while the icon is tinted with
                        // u_2.c further down.
                        androidx.compose.ui.graphics.vector.ImageVector.Builder.a(builder, path.d, fill);
                        // The chained assignment writes the built vector to the static field and
                        // the local at once, so this call draws the same object later calls will
                        // reuse.
                        cachedAppInfoIcon = Y1.a_2.c = builder.build();
                    }
                    long tint = u_2.c;
                    Y_2.a(cachedAppInfoIcon, null, androidx.compose.foundation.layout.c_2.i(modifier, 18), tint, composer, 3504, 0);
                    r.c_2.a(composer, androidx.compose.foundation.layout.c_2.l(8));
                    N0_2.b("App Info", null, tint, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 390, 0, 131066);
                    break;
                }
            }
        }
        // Reached from both branches after their break, so the result never depends on the
        // variant.
        return kotlin.Unit.INSTANCE;
    }
}
