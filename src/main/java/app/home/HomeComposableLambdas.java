/*
 * Holds three shared ComposableLambdaImpl instances, each built once when the class loads,
 * wrapping either a HomeComposables slot or ButtonContent.restoreInternet, with the int keys
 * passed through unchanged.
 */
package app.home;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

/**
 * Composable lambdas wrapping shared slot bodies.
 */
public abstract class HomeComposableLambdas {

    public static final ComposableLambdaImpl settingsComposable = new ComposableLambdaImpl(-1776475506, false, HomeComposables.settingsSlot);
    public static final ComposableLambdaImpl dismissComposable = new ComposableLambdaImpl(1968147254, false, HomeComposables.dismissSlot);
    public static final ComposableLambdaImpl backComposable = new ComposableLambdaImpl(-1213931054, false, ButtonContent.restoreInternet);
}
