package app.login;

/**
 * Wraps each button body once, at class initialization, so every composition passes the same
 * wrapper instances. continueFree is built from ContinueFreeButton, and the rest from
 * PaywallButtonContent.
 */
public abstract class PaywallComposables {
    public static final t0.a_2 continueFree = new t0.a_2(24148217, ContinueFreeButton.INSTANCE, false);

    public static final t0.a_2 subscribe;

    public static final t0.a_2 continueFreeWithAds;

    public static final t0.a_2 retry;

    public static final t0.a_2 restorePurchase;

    public static final t0.a_2 signIn;

    static {
        PaywallButtonContent subscribeButton = PaywallButtonContent.subscribeButton;
        subscribe = new t0.a_2(1646546024, subscribeButton, false);
        continueFreeWithAds = new t0.a_2(-438194273, PaywallButtonContent.continueFreeWithAdsButton, false);
        retry = new t0.a_2(-328006192, PaywallButtonContent.retryButton, false);
        restorePurchase = new t0.a_2(-980588208, PaywallButtonContent.restorePurchaseButton, false);
        signIn = new t0.a_2(-172148117, PaywallButtonContent.signInButton, false);
    }
}
