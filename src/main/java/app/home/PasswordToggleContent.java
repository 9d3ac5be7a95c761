/*
 * Draws the pieces of a password visibility toggle from one shared MutableState<Boolean>, with
 * kind choosing the piece. Kind 1 picks the "Filled.Visibility" or "Filled.VisibilityOff" vector
 * by the state's value, builds it on first use into a static cache field, and passes it with a
 * show or hide description to i0.e1_2.b. Kinds 0 and 2 remember a StateUpdateAction for the same
 * state and pass it to d2_2.g or d2_2.e. Kind 2 also wraps a new kind 1 instance through t0.f_2.b
 * as that call's content, so the icon and its action share one state object.
 */
package app.home;

import com.alsazo.app.R;

import app.theme.ColorTokens;

import i0.d2_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class PasswordToggleContent implements Function2 {
    public final int kind;
    public final androidx.compose.runtime.MutableState passwordVisible;

    public PasswordToggleContent(androidx.compose.runtime.MutableState passwordVisible, int kind) {
        this.kind = kind;
        this.passwordVisible = passwordVisible;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int kind = this.kind;
        // Marker compared with rememberedValue below: when the slot still holds it, nothing has
        // been stored yet and a new action is created.
        java.lang.Object empty = l0.l_2.a;
        Unit unit = Unit.INSTANCE;
        androidx.compose.runtime.MutableState passwordVisible = this.passwordVisible;
        // Every branch casts composerArg to a Composer and returns Unit. A kind other than 0 or 1
        // takes the default branch, so kind 2 and any larger value behave alike.
        switch (kind) {
            case 0:
                {
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                    // Skips when the changed mask ANDed with 3 equals 2 and the composer allows
                    // it. For example, 2 may skip, whereas 3 or 0 always run the body.
                    if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        // The replace group brackets the remembered action so its slot stays at a
                        // fixed place. startReplaceGroup and endReplaceGroup must stay paired. The
                        // action is stored once per slot and reused on later passes, so d2_2.g
                        // keeps getting the same instance.
                        composer.startReplaceGroup(1359951277);
                        Object remembered = composer.rememberedValue();
                        if (remembered == empty) {
                            // Argument 1 is what separates this action from the one kind 2 builds
                            // with argument 2.
                            remembered = new StateUpdateAction(passwordVisible, 1);
                            composer.updateRememberedValue(remembered);
                        }
                        Function0 action = (Function0) remembered;
                        composer.endReplaceGroup();
                        // ComposableCache.lambda6 is passed as the content; the remaining
                        // arguments are fixed constants.
                        d2_2.g(action, null, false, null, null, null, (kotlin.jvm.functions.Function3) ComposableCache.lambda6, composer, 805306374,
                                510);
                    }
                    return unit;
                }
            case 1:
                {
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                    if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        androidx.compose.ui.graphics.vector.ImageVector icon;
                        // Unboxes the state's value, so a null value throws here. True selects the
                        // "Filled.Visibility" vector and false the "Filled.VisibilityOff" one.
                        if ((Boolean) passwordVisible.getValue()) {
                            // Built once, then reused from the cache field.
                            icon = id.a_2.c;
                            if (icon == null) {
                                // The path below is added to this builder with the fill from
                                // VectorIcons.fill and then built. The result goes into id.a_2.c,
                                // so later compositions skip the whole construction.
                                androidx.compose.ui.graphics.vector.ImageVector.Builder builder = VectorIcons.builder("Filled.Visibility", 24.0F, 24.0F, 24.0F, 24.0F, false);
                                int fillType = k1.h0_2.a;
                                androidx.compose.ui.graphics.SolidColor fill = VectorIcons.fill(e1.v_2.b);
                                androidx.compose.ui.graphics.vector.PathBuilder path = new androidx.compose.ui.graphics.vector.PathBuilder();
                                path.moveTo(12.0F, 4.5F);
                                path.curveTo(7.0F, 4.5F, 2.73F, 7.61F, 1.0F, 12.0F);
                                path.curveToRelative(1.73F, 4.39F, 6.0F, 7.5F, 11.0F, 7.5F);
                                path.reflectiveCurveToRelative(9.27F, -3.11F, 11.0F, -7.5F);
                                path.curveToRelative(-1.73F, -4.39F, -6.0F, -7.5F, -11.0F, -7.5F);
                                path.close();
                                path.moveTo(12.0F, 17.0F);
                                path.curveToRelative(-2.76F, 0.0F, -5.0F, -2.24F, -5.0F, -5.0F);
                                path.reflectiveCurveToRelative(2.24F, -5.0F, 5.0F, -5.0F);
                                path.reflectiveCurveToRelative(5.0F, 2.24F, 5.0F, 5.0F);
                                path.reflectiveCurveToRelative(-2.24F, 5.0F, -5.0F, 5.0F);
                                path.close();
                                path.moveTo(12.0F, 9.0F);
                                path.curveToRelative(-1.66F, 0.0F, -3.0F, 1.34F, -3.0F, 3.0F);
                                path.reflectiveCurveToRelative(1.34F, 3.0F, 3.0F, 3.0F);
                                path.reflectiveCurveToRelative(3.0F, -1.34F, 3.0F, -3.0F);
                                path.reflectiveCurveToRelative(-1.34F, -3.0F, -3.0F, -3.0F);
                                path.close();
                                VectorIcons.addPath(builder, path.getNodes(), fill);
                                // The static field is assigned only after build returns, so the
                                // cache never holds a builder that has not been built.
                                icon = builder.build();
                                id.a_2.c = icon;
                            }
                        } else {
                            // Same caching scheme as the other branch, with nb.d_2.c as the cache
                            // field and the "Filled.VisibilityOff" vector built from a longer
                            // path.
                            icon = nb.d_2.c;
                            if (icon == null) {
                                androidx.compose.ui.graphics.vector.ImageVector.Builder builder = VectorIcons.builder("Filled.VisibilityOff", 24.0F, 24.0F, 24.0F, 24.0F, false);
                                int fillType = k1.h0_2.a;
                                androidx.compose.ui.graphics.SolidColor fill = VectorIcons.fill(e1.v_2.b);
                                androidx.compose.ui.graphics.vector.PathBuilder path = new androidx.compose.ui.graphics.vector.PathBuilder();
                                // moveTo, lineTo and curveTo take absolute coordinates, while the
                                // Relative calls are offsets from the current point, so reordering
                                // steps changes the drawn shape.
                                path.moveTo(12.0F, 7.0F);
                                path.curveToRelative(2.76F, 0.0F, 5.0F, 2.24F, 5.0F, 5.0F);
                                path.curveToRelative(0.0F, 0.65F, -0.13F, 1.26F, -0.36F, 1.83F);
                                path.lineToRelative(2.92F, 2.92F);
                                path.curveToRelative(1.51F, -1.26F, 2.7F, -2.89F, 3.43F, -4.75F);
                                path.curveToRelative(-1.73F, -4.39F, -6.0F, -7.5F, -11.0F, -7.5F);
                                path.curveToRelative(-1.4F, 0.0F, -2.74F, 0.25F, -3.98F, 0.7F);
                                path.lineToRelative(2.16F, 2.16F);
                                path.curveTo(10.74F, 7.13F, 11.35F, 7.0F, 12.0F, 7.0F);
                                path.close();
                                path.moveTo(2.0F, 4.27F);
                                path.lineToRelative(2.28F, 2.28F);
                                path.lineToRelative(0.46F, 0.46F);
                                path.curveTo(3.08F, 8.3F, 1.78F, 10.02F, 1.0F, 12.0F);
                                path.curveToRelative(1.73F, 4.39F, 6.0F, 7.5F, 11.0F, 7.5F);
                                path.curveToRelative(1.55F, 0.0F, 3.03F, -0.3F, 4.38F, -0.84F);
                                path.lineToRelative(0.42F, 0.42F);
                                path.lineTo(19.73F, 22.0F);
                                path.lineTo(21.0F, 20.73F);
                                path.lineTo(3.27F, 3.0F);
                                path.lineTo(2.0F, 4.27F);
                                path.close();
                                path.moveTo(7.53F, 9.8F);
                                path.lineToRelative(1.55F, 1.55F);
                                path.curveToRelative(-0.05F, 0.21F, -0.08F, 0.43F, -0.08F, 0.65F);
                                path.curveToRelative(0.0F, 1.66F, 1.34F, 3.0F, 3.0F, 3.0F);
                                path.curveToRelative(0.22F, 0.0F, 0.44F, -0.03F, 0.65F, -0.08F);
                                path.lineToRelative(1.55F, 1.55F);
                                path.curveToRelative(-0.67F, 0.33F, -1.41F, 0.53F, -2.2F, 0.53F);
                                path.curveToRelative(-2.76F, 0.0F, -5.0F, -2.24F, -5.0F, -5.0F);
                                path.curveToRelative(0.0F, -0.79F, 0.2F, -1.53F, 0.53F, -2.2F);
                                path.close();
                                path.moveTo(11.84F, 9.02F);
                                path.lineToRelative(3.15F, 3.15F);
                                path.lineToRelative(0.02F, -0.16F);
                                path.curveToRelative(0.0F, -1.66F, -1.34F, -3.0F, -3.0F, -3.0F);
                                path.lineToRelative(-0.17F, 0.01F);
                                path.close();
                                VectorIcons.addPath(builder, path.getNodes(), fill);
                                icon = builder.build();
                                nb.d_2.c = icon;
                            }
                        }
                        // The description reads the state again: hide_password while visible and
                        // show_password while hidden, each passed through nb.d_2.I with the
                        // composer. The tint is always ColorTokens.tintMuted.
                        i0.e1_2.b(icon,
                                nb.d_2.I(((Boolean) passwordVisible.getValue()).booleanValue() ? R.string.hide_password
                                : R.string.show_password, composer), null, ColorTokens.tintMuted, composer, 0, 4);
                    }
                    return unit;
                }
            default:
                {
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                    if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        // Same remember scheme as kind 0 under its own group key, giving an action
                        // built with argument 2.
                        composer.startReplaceGroup(366698334);
                        Object remembered = composer.rememberedValue();
                        if (remembered == empty) {
                            remembered = new StateUpdateAction(passwordVisible, 2);
                            composer.updateRememberedValue(remembered);
                        }
                        Function0 action = (Function0) remembered;
                        composer.endReplaceGroup();
                        // The content here is a kind 1 instance over the same state, keyed 6592526
                        // in t0.f_2.b, so it reads the very state object this action was built
                        // with.
                        d2_2.e(action, null, false, null,
                                (kotlin.jvm.functions.Function2) t0.f_2.b(6592526, new PasswordToggleContent(passwordVisible, 1), composer), composer,
                                196614, 30);
                    }
                    return unit;
                }
        }
    }
}
