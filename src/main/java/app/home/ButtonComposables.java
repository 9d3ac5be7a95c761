/*
 * Holds two shared composable lambdas that wrap the Go Premium and Not now labels from
 * ButtonContent.
 */
package app.home;

public abstract class ButtonComposables {
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl premiumButtonContent = new androidx.compose.runtime.internal.ComposableLambdaImpl(828043634, false, ButtonContent.goPremium);
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl notNowButtonContent = new androidx.compose.runtime.internal.ComposableLambdaImpl(1178786969, false, ButtonContent.notNow);
}
