package la;

import androidx.compose.runtime.Composer;

import app.di2.ComposableLambdas;

/**
 * The app's theme around its root surface, as MainActivity's content (ComposeLambda kind 2) calls
 * it: the content is always ComposableLambdas.secondLambda, so it is not passed.
 */
public final class c_2 {
    private c_2() {
    }

    public static void a(int changed, Composer composer) {
        ThemeKt.UnblockTheme((kotlin.jvm.functions.Function2) ComposableLambdas.secondLambda, composer, changed & 14);
    }
}
