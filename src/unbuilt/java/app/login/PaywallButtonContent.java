package app.login;

import app.theme.AppColors;

import gd.l_2;

import i0.t2;

import app.ads2.q_2;

import t.z0_2;

/**
 * One class serves five button labels. The index picks the branch, and any index outside 0 to 3
 * renders "Sign in".
 */
public final class PaywallButtonContent implements kotlin.jvm.functions.Function3 {
    /**
     * Shared instances, each wrapped once in PaywallComposables.
     */
    public static final PaywallButtonContent subscribeButton = new PaywallButtonContent(0);
    public static final PaywallButtonContent continueFreeWithAdsButton = new PaywallButtonContent(1);
    public static final PaywallButtonContent retryButton = new PaywallButtonContent(2);
    public static final PaywallButtonContent restorePurchaseButton = new PaywallButtonContent(3);
    public static final PaywallButtonContent signInButton = new PaywallButtonContent(4);
    public final int index;

    public PaywallButtonContent(int i) {
        this.index = i;
    }

    @Override
    public final Object b(Object obj, Object obj2, Object obj3) {
        switch (this.index) {
            case 0:
                z0_2 rowScope = (z0_2) obj;
                q_2 composer = (q_2) obj2;
                int intValue = ((Number) obj3).intValue();
                l_2.f(rowScope, "$this$Button");
                // Mask 17 is binary 10001. This branch runs only when bit 4 is set, bit 0 is clear
                // and composer.x() holds. Every branch below uses the same test.
                if ((intValue & 17) == 16 && composer.x()) {
                    composer.L();
                } else {
                    // Subscribe uses size t(17) with k2.j_2.z. Continue free with ads uses t(16)
                    // and passes null in that slot.
                    t2.b("Subscribe", null, 0L, o1.c_2.t(17), k2.j_2.z, 0L, null, 0L, 0, false, 0, 0, null, composer, 199686, 0, 131030);
                }
                return kotlin.Unit.INSTANCE;
            case 1:
                z0_2 rowScope2 = (z0_2) obj;
                q_2 composer2 = (q_2) obj2;
                int intValue2 = ((Number) obj3).intValue();
                l_2.f(rowScope2, "$this$Button");
                if ((intValue2 & 17) == 16 && composer2.x()) {
                    composer2.L();
                } else {
                    t2.b("Continue free with ads", null, 0L, o1.c_2.t(16), null, 0L, null, 0L, 0, false, 0, 0, null, composer2, 3078, 0, 131062);
                }
                return kotlin.Unit.INSTANCE;
            case 2:
                z0_2 rowScope3 = (z0_2) obj;
                q_2 composer3 = (q_2) obj2;
                int intValue3 = ((Number) obj3).intValue();
                l_2.f(rowScope3, "$this$TextButton");
                if ((intValue3 & 17) == 16 && composer3.x()) {
                    composer3.L();
                } else {
                    t2.b("Retry", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer3, 6, 0, 131070);
                }
                return kotlin.Unit.INSTANCE;
            case 3:
                z0_2 rowScope4 = (z0_2) obj;
                q_2 composer4 = (q_2) obj2;
                int intValue4 = ((Number) obj3).intValue();
                l_2.f(rowScope4, "$this$TextButton");
                if ((intValue4 & 17) == 16 && composer4.x()) {
                    composer4.L();
                } else {
                    // Restore purchase and Sign in differ only in their label. Both take
                    // AppColors.textColor, while Retry passes 0L for the color.
                    t2.b("Restore purchase", null, AppColors.textColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer4, 6, 0, 131066);
                }
                return kotlin.Unit.INSTANCE;
            default:
                z0_2 rowScope5 = (z0_2) obj;
                q_2 composer5 = (q_2) obj2;
                int intValue5 = ((Number) obj3).intValue();
                l_2.f(rowScope5, "$this$TextButton");
                if ((intValue5 & 17) == 16 && composer5.x()) {
                    composer5.L();
                } else {
                    t2.b("Sign in", null, AppColors.textColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer5, 6, 0, 131066);
                }
                return kotlin.Unit.INSTANCE;
        }
    }
}
