/*
 * Holds two stored lambdas, each wrapping a shared callback instance with its own key, created
 * once when the class loads.
 */
package app.ui.account;

import app.runtime.StoredLambda;

public abstract class AccountComposables {
    public static final StoredLambda continueFreeButton;
    public static final StoredLambda passwordScreen;

    static {
        passwordScreen = new StoredLambda(-1310021074, PasswordScreen.INSTANCE, false);
        continueFreeButton = new StoredLambda(0x4B1AED86, ContinueFreeButton.INSTANCE, false);
    }
}
