/*
 * Holds eight shared ComposableLambdaImpl instances, created once when the class initialises. Each
 * instance wraps a block from HomeComposables or ButtonContent under its own fixed integer key,
 * and each passes false as the second argument. Other composables read these fields directly
 * instead of building a new wrapper on every composition; IconContent, for example, uses lambda2.
 */
package app.home;

public abstract class ComposableCache {
    /**
     * IconContent passes lambda2 to d2_2.e in both of its branches, so changing it changes that
     * content everywhere.
     */
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl lambda1;
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl lambda2;
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl lambda3;
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl lambda4;
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl lambda5;
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl lambda6;
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl lambda7;
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl lambda8;

    static {
        // Each wrapper gets a distinct key, and no two fields here share one; keep them distinct
        // when adding a field.
        lambda1 = new androidx.compose.runtime.internal.ComposableLambdaImpl(1392018772, false, HomeComposables.chooseServerSlot);
        lambda2 = new androidx.compose.runtime.internal.ComposableLambdaImpl(-1491244139, false, HomeComposables.backSlot);
        lambda3 = new androidx.compose.runtime.internal.ComposableLambdaImpl(-1888149423, false, HomeComposables.searchServersSlot);
        lambda4 = new androidx.compose.runtime.internal.ComposableLambdaImpl(-705916688, false, HomeComposables.searchIconSlot);
        lambda5 = new androidx.compose.runtime.internal.ComposableLambdaImpl(-1317945573, false, ButtonContent.restorePurchase);
        lambda6 = new androidx.compose.runtime.internal.ComposableLambdaImpl(896438045, false, ButtonContent.close);
        lambda7 = new androidx.compose.runtime.internal.ComposableLambdaImpl(-1781294175, false, HomeComposables.accountSlot);
        lambda8 = new androidx.compose.runtime.internal.ComposableLambdaImpl(1473381282, false, HomeComposables.premiumServerSlot);
    }
}
