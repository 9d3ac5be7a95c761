package app.home;

import t0.a_2;

/**
 * Composable lambdas wrapping shared slot bodies.
 */
public abstract class HomeComposableLambdas {

    /**
     * Each lambda wraps a shared stateless body. The third takes its body from ButtonContent, not
     * from HomeComposables.
     */
    public static final a_2 settingsComposable = new a_2(-1776475506, HomeComposables.settingsSlot, false);
    public static final a_2 dismissComposable = new a_2(1968147254, HomeComposables.dismissSlot, false);
    public static final a_2 backComposable = new a_2(-1213931054, ButtonContent.RESTORE_INTERNET, false);
}
