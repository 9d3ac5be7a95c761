/*
 * Supplies the labels for five buttons as row-scoped composable content, one shared instance per
 * button, and invoke branches on the variant fixed at construction. Each branch casts its three
 * arguments to a row scope, a composer and an integer flag set. It then either skips the group or
 * passes its label to t2.b. Variants 0 and 1 use fixed English text, while variants 2 to 4 look
 * their label up through nb.d_2.I with a string resource.
 */
package app.home;

import com.alsazo.app.R;

import i0.t2;

import theme.AppColors;

public final class ButtonContent implements kotlin.jvm.functions.Function3 {
    public static final ButtonContent goPremium = new ButtonContent(0);
    public static final ButtonContent notNow = new ButtonContent(1);
    public static final ButtonContent restoreInternet = new ButtonContent(2);
    public static final ButtonContent restorePurchase = new ButtonContent(3);
    public static final ButtonContent close = new ButtonContent(4);
    /**
     * Selects the branch in invoke. Values 0 to 3 match the first four instances, and every other
     * value, including 4, falls to the default close label.
     */
    public final int variant;

    public ButtonContent(int i) {
        this.variant = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        androidx.compose.foundation.layout.RowScope rowScope; androidx.compose.runtime.Composer composer; int intValue;
        switch (variant) {
            case 0:
                rowScope = (androidx.compose.foundation.layout.RowScope) obj;
                composer = (androidx.compose.runtime.Composer) obj2;
                intValue = ((Number) obj3).intValue();
                gd.l_2.f(rowScope, "$this$TextButton");
                // 17 is binary 10001, so the label is skipped only when bit 4 is set, bit 0 is
                // clear and composer.getSkipping() holds. For example, 16 passes the mask test and 17 does
                // not.
                if ((intValue & 17) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Unlike the Not now branch, this call passes AppColors.premiumText and the
                    // bold weight. Its trailing integers 196614 and 131034 also differ from the 6
                    // and 131070 used there.
                    t2.b("Go Premium", null, AppColors.premiumText, 0L, androidx.compose.ui.text.font.FontWeight.Companion.getBold(), 0L, null, 0L, 0, false, 0, 0, null, composer, 196614, 0, 131034);
                }
                return kotlin.Unit.INSTANCE;
            case 1:
                rowScope = (androidx.compose.foundation.layout.RowScope) obj;
                composer = (androidx.compose.runtime.Composer) obj2;
                intValue = ((Number) obj3).intValue();
                gd.l_2.f(rowScope, "$this$OutlinedButton");
                if ((intValue & 17) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    t2.b("Not now", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                }
                return kotlin.Unit.INSTANCE;
            case 2:
                rowScope = (androidx.compose.foundation.layout.RowScope) obj;
                composer = (androidx.compose.runtime.Composer) obj2;
                intValue = ((Number) obj3).intValue();
                gd.l_2.f(rowScope, "$this$Button");
                if ((intValue & 17) == 16 && composer.getSkipping()) {
                    // Cases 2 to 4 return straight from the skip branch instead of reaching a
                    // shared return, but they yield the same Unit.
                    composer.skipToGroupEnd();
                    return kotlin.Unit.INSTANCE;
                }
                // The label is resolved through the composer by nb.d_2.I and passed with
                // AppColors.primaryButtonText and the semi-bold weight.
                t2.b(nb.d_2.I(R.string.restore_internet, composer), null, AppColors.primaryButtonText, 0L, androidx.compose.ui.text.font.FontWeight.Companion.getSemiBold(), 0L, null, 0L, 0, false, 0, 0, null, composer, 196608, 0, 131034);
                return kotlin.Unit.INSTANCE;
            case 3:
                rowScope = (androidx.compose.foundation.layout.RowScope) obj;
                composer = (androidx.compose.runtime.Composer) obj2;
                intValue = ((Number) obj3).intValue();
                gd.l_2.f(rowScope, "$this$TextButton");
                if ((intValue & 17) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                    return kotlin.Unit.INSTANCE;
                }
                // Restore purchase and close pass 0L and null where restore internet passes a
                // color and a weight.
                t2.b(nb.d_2.I(R.string.restore_purchase, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                return kotlin.Unit.INSTANCE;
            // Variant 4 and any other unmatched value land here and show the close string.
            default:
                rowScope = (androidx.compose.foundation.layout.RowScope) obj;
                composer = (androidx.compose.runtime.Composer) obj2;
                intValue = ((Number) obj3).intValue();
                gd.l_2.f(rowScope, "$this$TextButton");
                if ((intValue & 17) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                    return kotlin.Unit.INSTANCE;
                }
                t2.b(nb.d_2.I(R.string.close, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                return kotlin.Unit.INSTANCE;
        }
    }
}
