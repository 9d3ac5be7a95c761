package app.vpn.settings;

/**
 * These wrappers are built once at class load, so every use shares the same four instances. Each
 * one pairs a fixed integer key with one lambda.
 */
public abstract class ComposableSingletons {
    public static final Q.a_2 backLambda;
    public static final Q.a_2 buttonLambda;
    public static final Q.a_2 outlinedButtonLambda;
    public static final Q.a_2 settingsLambda;

    static {
        settingsLambda = new Q.a_2(1158317244, TopBarLambda.settingsContent, false);
        backLambda = new Q.a_2(-909305795, TopBarLambda.backButton, false);
        buttonLambda = new Q.a_2(1693164229, ButtonContentLambda.textButton, false);
        outlinedButtonLambda = new Q.a_2(870520994, ButtonContentLambda.outlinedButton, false);
    }
}
