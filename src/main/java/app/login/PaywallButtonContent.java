/*
 * Provides the row content for five paywall buttons from one Function3 class. Each shared instance
 * carries an index, and invoke switches on it to choose the label string and the styling
 * arguments. invoke receives the RowScope, the Composer and the change flags. It passes the
 * receiver to l_2.f with the name "$this$Button" or "$this$TextButton", then either skips the
 * group or calls t2.b. PaywallComposables wraps each instance in a ComposableLambdaImpl, and
 * PaywallScreen hands those to its buttons.
 */
package app.login;

import theme.AppColors;

import gd.l_2;

import i0.t2;

import androidx.compose.runtime.Composer;

import androidx.compose.foundation.layout.RowScope;

public final class PaywallButtonContent implements kotlin.jvm.functions.Function3 {
    public static final PaywallButtonContent subscribeButton = new PaywallButtonContent(0);
    public static final PaywallButtonContent continueFreeWithAdsButton = new PaywallButtonContent(1);
    public static final PaywallButtonContent retryButton = new PaywallButtonContent(2);
    public static final PaywallButtonContent restorePurchaseButton = new PaywallButtonContent(3);
    public static final PaywallButtonContent signInButton = new PaywallButtonContent(4);
    /**
     * Selects the branch in invoke: 0 is Subscribe, 1 is Continue free with ads, 2 is Retry, 3 is
     * Restore purchase, and 4 or any other value is Sign in.
     */
    public final int index;

    public PaywallButtonContent(int i) {
        this.index = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // Every case casts the same three arguments in the same way. Only the label, the receiver
        // name given to l_2.f and the styling arguments passed to t2.b differ between cases.
        switch (this.index) {
            case 0:
                RowScope rowScope = (RowScope) obj;
                Composer composer = (Composer) obj2;
                int intValue = ((Number) obj3).intValue();
                l_2.f(rowScope, "$this$Button");
                // Mask 17 is binary 10001. This branch runs only when bit 4 is set, bit 0 is clear
                // and composer.getSkipping() holds. Every branch below uses the same test.
                if ((intValue & 17) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Subscribe uses size t(17) with androidx.compose.ui.text.font.FontWeight.Companion.getBold(). Continue free with ads uses t(16)
                    // and passes null in that slot.
                    t2.b("Subscribe", null, 0L, o1.c_2.t(17), androidx.compose.ui.text.font.FontWeight.Companion.getBold(), 0L, null, 0L, 0, false, 0, 0, null, composer, 199686, 0, 131030);
                }
                return kotlin.Unit.INSTANCE;
            case 1:
                RowScope rowScope2 = (RowScope) obj;
                Composer composer2 = (Composer) obj2;
                int intValue2 = ((Number) obj3).intValue();
                // The first two cases name the receiver "$this$Button". The last three name it
                // "$this$TextButton".
                l_2.f(rowScope2, "$this$Button");
                if ((intValue2 & 17) == 16 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    t2.b("Continue free with ads", null, 0L, o1.c_2.t(16), null, 0L, null, 0L, 0, false, 0, 0, null, composer2, 3078, 0, 131062);
                }
                return kotlin.Unit.INSTANCE;
            case 2:
                RowScope rowScope3 = (RowScope) obj;
                Composer composer3 = (Composer) obj2;
                int intValue3 = ((Number) obj3).intValue();
                l_2.f(rowScope3, "$this$TextButton");
                if ((intValue3 & 17) == 16 && composer3.getSkipping()) {
                    composer3.skipToGroupEnd();
                } else {
                    // Retry passes neither a colour nor a size: both slots stay 0L. Restore
                    // purchase and Sign in fill the colour slot with AppColors.textColor.
                    t2.b("Retry", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer3, 6, 0, 131070);
                }
                return kotlin.Unit.INSTANCE;
            case 3:
                RowScope rowScope4 = (RowScope) obj;
                Composer composer4 = (Composer) obj2;
                int intValue4 = ((Number) obj3).intValue();
                l_2.f(rowScope4, "$this$TextButton");
                if ((intValue4 & 17) == 16 && composer4.getSkipping()) {
                    composer4.skipToGroupEnd();
                } else {
                    t2.b("Restore purchase", null, AppColors.textColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer4, 6, 0, 131066);
                }
                return kotlin.Unit.INSTANCE;
            // Index 4, and any index outside 0 to 3, lands here. A new instance built with another
            // index would therefore show "Sign in".
            default:
                RowScope rowScope5 = (RowScope) obj;
                Composer composer5 = (Composer) obj2;
                int intValue5 = ((Number) obj3).intValue();
                l_2.f(rowScope5, "$this$TextButton");
                if ((intValue5 & 17) == 16 && composer5.getSkipping()) {
                    composer5.skipToGroupEnd();
                } else {
                    t2.b("Sign in", null, AppColors.textColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer5, 6, 0, 131066);
                }
                return kotlin.Unit.INSTANCE;
        }
    }
}
