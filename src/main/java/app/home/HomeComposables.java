/*
 * Renders small pieces of home-screen content through one Function2 class whose behaviour is
 * picked by an integer slot index fixed at construction. Eight shared static instances cover
 * indexes 0 to 7, and other code, such as the ComposableLambdaImpl wrappers, holds them and calls
 * invoke with a composer and a flags number. invoke switches on slotIndex, and each branch either
 * skips its group or passes icons, tints and string-resource results to i0.e1_2.b or i0.t2.b. Two
 * branches build a vector icon on first use and keep it in an external static field, so later
 * compositions reuse it instead of rebuilding the path.
 */
package app.home;

import theme.AppColors;

/**
 * Composable slot bodies without captured state, selected by slot index.
 */
public final class HomeComposables implements kotlin.jvm.functions.Function2 {

        /**
         * One shared instance per slot index 0 to 7. invoke reads nothing but slotIndex, so a new
         * instance with the same index behaves exactly like the shared one.
         */
        public static final HomeComposables settingsSlot = new HomeComposables(0);
        public static final HomeComposables dismissSlot = new HomeComposables(1);
        public static final HomeComposables chooseServerSlot = new HomeComposables(2);
        public static final HomeComposables backSlot = new HomeComposables(3);
        public static final HomeComposables searchServersSlot = new HomeComposables(4);
        public static final HomeComposables searchIconSlot = new HomeComposables(5);
        public static final HomeComposables accountSlot = new HomeComposables(6);
        public static final HomeComposables premiumServerSlot = new HomeComposables(7);

        /**
         * The only state. Indexes 0 to 6 each have their own branch, and every other value,
         * including 7, falls through to the default branch.
         */
        public final int slotIndex;

        public HomeComposables(int slotIndex) {
            this.slotIndex = slotIndex;
        }

        /**
         * p1 must be an androidx.compose.runtime.Composer and p2 a Number, or the casts throw. Every branch has the same
         * shape: when the low two bits of p2 equal 2 and composer.getSkipping() is true, it calls
         * composer.skipToGroupEnd() and emits nothing; otherwise it emits the slot content. Each branch returns
         * kotlin.Unit.INSTANCE.
         */
        @Override
        public final Object invoke(Object p1, Object p2) {
            // The cast happens before the switch, so every slot throws ClassCastException for a
            // non-Composer p1, even on a skipped call.
            androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) p1;
            switch (this.slotIndex) {
                case 0:
                    if ((((Number) p2).intValue() & 3) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        // Reads the external cache field on every non-skipped call. It is null
                        // only until the first build below has been stored.
                        androidx.compose.ui.graphics.vector.ImageVector settingsIcon = e7.f_2.e;
                        // Builds the filled settings icon once and caches it
                        if (settingsIcon == null) {
                            androidx.compose.ui.graphics.vector.ImageVector.Builder builder = VectorIcons.builder("Filled.Settings", 24.0F, 24.0F, 24.0F, 24.0F, false);
                            int fillType = k1.h0_2.a;
                            androidx.compose.ui.graphics.SolidColor fill = VectorIcons.fill(e1.v_2.b);
                            androidx.compose.ui.graphics.vector.PathBuilder path = new androidx.compose.ui.graphics.vector.PathBuilder();
                            // The first subpath traces the gear outline. It mostly uses relative
                            // moves, which add to the current point, and ends with lineTo back at
                            // the starting point (19.14, 12.94) before close().
                            path.moveTo(19.14F, 12.94F);
                            path.curveToRelative(0.04F, -0.3F, 0.06F, -0.61F, 0.06F, -0.94F);
                            path.curveToRelative(0.0F, -0.32F, -0.02F, -0.64F, -0.07F, -0.94F);
                            path.lineToRelative(2.03F, -1.58F);
                            path.curveToRelative(0.18F, -0.14F, 0.23F, -0.41F, 0.12F, -0.61F);
                            path.lineToRelative(-1.92F, -3.32F);
                            path.curveToRelative(-0.12F, -0.22F, -0.37F, -0.29F, -0.59F, -0.22F);
                            path.lineToRelative(-2.39F, 0.96F);
                            path.curveToRelative(-0.5F, -0.38F, -1.03F, -0.7F, -1.62F, -0.94F);
                            path.lineTo(14.4F, 2.81F);
                            path.curveToRelative(-0.04F, -0.24F, -0.24F, -0.41F, -0.48F, -0.41F);
                            path.horizontalLineToRelative(-3.84F);
                            path.curveToRelative(-0.24F, 0.0F, -0.43F, 0.17F, -0.47F, 0.41F);
                            path.lineTo(9.25F, 5.35F);
                            path.curveTo(8.66F, 5.59F, 8.12F, 5.92F, 7.63F, 6.29F);
                            path.lineTo(5.24F, 5.33F);
                            path.curveToRelative(-0.22F, -0.08F, -0.47F, 0.0F, -0.59F, 0.22F);
                            path.lineTo(2.74F, 8.87F);
                            path.curveTo(2.62F, 9.08F, 2.66F, 9.34F, 2.86F, 9.48F);
                            path.lineToRelative(2.03F, 1.58F);
                            path.curveTo(4.84F, 11.36F, 4.8F, 11.69F, 4.8F, 12.0F);
                            path.reflectiveCurveToRelative(0.02F, 0.64F, 0.07F, 0.94F);
                            path.lineToRelative(-2.03F, 1.58F);
                            path.curveToRelative(-0.18F, 0.14F, -0.23F, 0.41F, -0.12F, 0.61F);
                            path.lineToRelative(1.92F, 3.32F);
                            path.curveToRelative(0.12F, 0.22F, 0.37F, 0.29F, 0.59F, 0.22F);
                            path.lineToRelative(2.39F, -0.96F);
                            path.curveToRelative(0.5F, 0.38F, 1.03F, 0.7F, 1.62F, 0.94F);
                            path.lineToRelative(0.36F, 2.54F);
                            path.curveToRelative(0.05F, 0.24F, 0.24F, 0.41F, 0.48F, 0.41F);
                            path.horizontalLineToRelative(3.84F);
                            path.curveToRelative(0.24F, 0.0F, 0.44F, -0.17F, 0.47F, -0.41F);
                            path.lineToRelative(0.36F, -2.54F);
                            path.curveToRelative(0.59F, -0.24F, 1.13F, -0.56F, 1.62F, -0.94F);
                            path.lineToRelative(2.39F, 0.96F);
                            path.curveToRelative(0.22F, 0.08F, 0.47F, 0.0F, 0.59F, -0.22F);
                            path.lineToRelative(1.92F, -3.32F);
                            path.curveToRelative(0.12F, -0.22F, 0.07F, -0.47F, -0.12F, -0.61F);
                            path.lineTo(19.14F, 12.94F);
                            path.close();
                            // The second subpath is a circle of radius 3.6 around (12, 12). From
                            // (12, 15.6) the first relative curve ends at (8.4, 12), and the
                            // reflective curves reuse the mirrored previous control point to reach
                            // (12, 8.4), then (15.6, 12), then back to (12, 15.6).
                            path.moveTo(12.0F, 15.6F);
                            path.curveToRelative(-1.98F, 0.0F, -3.6F, -1.62F, -3.6F, -3.6F);
                            path.reflectiveCurveToRelative(1.62F, -3.6F, 3.6F, -3.6F);
                            path.reflectiveCurveToRelative(3.6F, 1.62F, 3.6F, 3.6F);
                            path.reflectiveCurveTo(13.98F, 15.6F, 12.0F, 15.6F);
                            path.close();
                            // Both subpaths go in as one node list with a single fill, so the gear
                            // and the inner circle belong to the same path.
                            VectorIcons.addPath(builder, path.getNodes(), fill);
                            settingsIcon = builder.build();
                            // Stored only after builder.build() returns, so a later call either sees
                            // null and builds again or reuses a finished icon.
                            e7.f_2.e = settingsIcon;
                        }
                        // The cached icon, the result of nb.d_2.I for R.string.settings with the
                        // composer, and AppColors.iconTint are passed with trailing ints 0 and 4.
                        i0.e1_2.b(settingsIcon,
                            nb.d_2.I(com.alsazo.app.R.string.settings, composer),
                            null, AppColors.iconTint, composer, 0, 4);
                    }
                    return kotlin.Unit.INSTANCE;
                case 1:
                    if ((((Number) p2).intValue() & 3) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        // No caching here: the icon comes from za.c_2.u() on every non-skipped
                        // call, and the call otherwise matches slot 0 except for the dismiss
                        // string.
                        i0.e1_2.b(za.c_2.u(),
                            nb.d_2.I(com.alsazo.app.R.string.dismiss, composer),
                            null, AppColors.iconTint, composer, 0, 4);
                    }
                    return kotlin.Unit.INSTANCE;
                case 2:
                    if ((((Number) p2).intValue() & 3) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        // Uses e1.v_2.c as the colour argument and FontWeight SemiBold. Slots 4
                        // and 7 pass null for the weight, and each of the three i0.t2.b calls ends
                        // with a different int.
                        i0.t2.b(
                            nb.d_2.I(com.alsazo.app.R.string.choose_server, composer),
                            null, e1.v_2.c, 0L, androidx.compose.ui.text.font.FontWeight.Companion.getSemiBold(), 0L,
                            null, 0L, 0, false, 0, 0, null,
                            composer, 196992, 0, 131034);
                    }
                    return kotlin.Unit.INSTANCE;
                case 3:
                    if ((((Number) p2).intValue() & 3) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        // Unlike slots 0 and 1, this passes e1.v_2.c instead of AppColors.iconTint
                        // and 3072 instead of 0 as the first trailing int.
                        i0.e1_2.b(e7.f_2.G(),
                            nb.d_2.I(com.alsazo.app.R.string.back, composer),
                            null, e1.v_2.c, composer, 3072, 4);
                    }
                    return kotlin.Unit.INSTANCE;
                case 4:
                    if ((((Number) p2).intValue() & 3) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        // Same call shape as slot 2, but with AppColors.iconTint in the colour
                        // position and no font weight.
                        i0.t2.b(
                            nb.d_2.I(com.alsazo.app.R.string.search_servers, composer),
                            null, AppColors.iconTint, 0L, null, 0L,
                            null, 0L, 0, false, 0, 0, null,
                            composer, 0, 0, 131066);
                    }
                    return kotlin.Unit.INSTANCE;
                case 5:
                    if ((((Number) p2).intValue() & 3) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        // Same build-once pattern as slot 0, but the cache is the static field
                        // a.a_2.u.
                        androidx.compose.ui.graphics.vector.ImageVector searchIcon = a.a_2.u;
                        // Builds the filled search icon once and caches it
                        if (searchIcon == null) {
                            androidx.compose.ui.graphics.vector.ImageVector.Builder builder = VectorIcons.builder("Filled.Search", 24.0F, 24.0F, 24.0F, 24.0F, false);
                            int fillType = k1.h0_2.a;
                            androidx.compose.ui.graphics.SolidColor fill = VectorIcons.fill(e1.v_2.b);
                            androidx.compose.ui.graphics.vector.PathBuilder path = new androidx.compose.ui.graphics.vector.PathBuilder();
                            // The outline starts at (15.5, 14) and steps to (14.43, 13.73). The
                            // curves below then wrap a circle of radius 6.5 around (9.5, 9.5), and
                            // the relative steps afterwards reach the handle corners (14, 15.5),
                            // (19, 20.49) and (20.49, 19) before the last step returns to (15.5,
                            // 14).
                            path.moveTo(15.5F, 14.0F);
                            path.horizontalLineToRelative(-0.79F);
                            path.lineToRelative(-0.28F, -0.27F);
                            path.curveTo(15.41F, 12.59F, 16.0F, 11.11F, 16.0F, 9.5F);
                            path.curveTo(16.0F, 5.91F, 13.09F, 3.0F, 9.5F, 3.0F);
                            path.reflectiveCurveTo(3.0F, 5.91F, 3.0F, 9.5F);
                            path.reflectiveCurveTo(5.91F, 16.0F, 9.5F, 16.0F);
                            path.curveToRelative(1.61F, 0.0F, 3.09F, -0.59F, 4.23F, -1.57F);
                            path.lineToRelative(0.27F, 0.28F);
                            path.verticalLineToRelative(0.79F);
                            path.lineToRelative(5.0F, 4.99F);
                            path.lineTo(20.49F, 19.0F);
                            path.lineToRelative(-4.99F, -5.0F);
                            path.close();
                            // The inner subpath is a circle of radius 4.5 around the same centre
                            // (9.5, 9.5), going (9.5, 14), (5, 9.5), (9.5, 5), (14, 9.5), then
                            // back to (9.5, 14).
                            path.moveTo(9.5F, 14.0F);
                            path.curveTo(7.01F, 14.0F, 5.0F, 11.99F, 5.0F, 9.5F);
                            path.reflectiveCurveTo(7.01F, 5.0F, 9.5F, 5.0F);
                            path.reflectiveCurveTo(14.0F, 7.01F, 14.0F, 9.5F);
                            path.reflectiveCurveTo(11.99F, 14.0F, 9.5F, 14.0F);
                            path.close();
                            VectorIcons.addPath(builder, path.getNodes(), fill);
                            searchIcon = builder.build();
                            a.a_2.u = searchIcon;
                        }
                        // Passes null where slots 0, 1 and 3 pass a string result, with 48 as the
                        // first trailing int.
                        i0.e1_2.b(searchIcon,
                            null, null, AppColors.iconTint, composer, 48, 4);
                    }
                    return kotlin.Unit.INSTANCE;
                case 6:
                    if ((((Number) p2).intValue() & 3) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        // The only branch that uses AppColors.accentTint. Its icon comes from
                        // id.a_2.p() on every call and is not cached here.
                        i0.e1_2.b(id.a_2.p(),
                            null, null, AppColors.accentTint, composer, 48, 4);
                    }
                    return kotlin.Unit.INSTANCE;
                // Reached for slotIndex 7 and for any index outside 0 to 7, since the constructor
                // accepts any int.
                default:
                    if ((((Number) p2).intValue() & 3) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        i0.t2.b(
                            nb.d_2.I(com.alsazo.app.R.string.premium_server, composer),
                            null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null,
                            composer, 0, 0, 131070);
                    }
                    return kotlin.Unit.INSTANCE;
            }
        }
}
