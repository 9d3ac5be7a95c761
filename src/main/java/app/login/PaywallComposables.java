/*
 * Holds the six composable lambdas that the paywall passes to its buttons. Each is a
 * ComposableLambdaImpl with its own fixed integer key and tracking turned off. Its block is
 * ContinueFreeButton or one of the PaywallButtonContent instances. All six are built once, during
 * class initialisation, and reused on every recomposition.
 */
package app.login;

public abstract class PaywallComposables {
    /**
     * This lambda wraps the two-argument ContinueFreeButton block. The other five wrap
     * three-argument row content that receives a RowScope.
     */
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl continueFree = new androidx.compose.runtime.internal.ComposableLambdaImpl(24148217, false, ContinueFreeButton.INSTANCE);

    public static final androidx.compose.runtime.internal.ComposableLambdaImpl subscribe;

    public static final androidx.compose.runtime.internal.ComposableLambdaImpl continueFreeWithAds;

    public static final androidx.compose.runtime.internal.ComposableLambdaImpl retry;

    public static final androidx.compose.runtime.internal.ComposableLambdaImpl restorePurchase;

    public static final androidx.compose.runtime.internal.ComposableLambdaImpl signIn;

    static {
        // Reading PaywallButtonContent's static fields here first initialises that class, so each
        // instance exists before it is wrapped.
        PaywallButtonContent subscribeButton = PaywallButtonContent.subscribeButton;
        subscribe = new androidx.compose.runtime.internal.ComposableLambdaImpl(1646546024, false, subscribeButton);
        continueFreeWithAds = new androidx.compose.runtime.internal.ComposableLambdaImpl(-438194273, false, PaywallButtonContent.continueFreeWithAdsButton);
        retry = new androidx.compose.runtime.internal.ComposableLambdaImpl(-328006192, false, PaywallButtonContent.retryButton);
        restorePurchase = new androidx.compose.runtime.internal.ComposableLambdaImpl(-980588208, false, PaywallButtonContent.restorePurchaseButton);
        signIn = new androidx.compose.runtime.internal.ComposableLambdaImpl(-172148117, false, PaywallButtonContent.signInButton);
    }
}
