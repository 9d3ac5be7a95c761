/*
 * Wraps each of the four shared lambda instances from TopBarLambda and ButtonContentLambda once,
 * in a static initializer, in a ComposableLambdaImpl with its own fixed integer key and false as
 * the second argument. buttonLambda is the one VpnSettingsCard passes as its first button's
 * content.
 */
package app.vpn.settings;

public abstract class ComposableSingletons {
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl backLambda;
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl buttonLambda;
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl outlinedButtonLambda;
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl settingsLambda;

    static {
        settingsLambda = new androidx.compose.runtime.internal.ComposableLambdaImpl(1158317244, false, TopBarLambda.settingsContent);
        backLambda = new androidx.compose.runtime.internal.ComposableLambdaImpl(-909305795, false, TopBarLambda.backButton);
        buttonLambda = new androidx.compose.runtime.internal.ComposableLambdaImpl(1693164229, false, ButtonContentLambda.textButton);
        outlinedButtonLambda = new androidx.compose.runtime.internal.ComposableLambdaImpl(870520994, false, ButtonContentLambda.outlinedButton);
    }
}
