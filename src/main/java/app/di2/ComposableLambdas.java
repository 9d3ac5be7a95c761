/*
 * Holds three composable lambdas created once at class load, each wrapping one of the shared
 * ComposeLambda instances under a fixed key. The second lambda's body reads firstLambda only when
 * it runs, and the static block has assigned all three fields by then.
 */
package app.di2;

public abstract class ComposableLambdas {
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl firstLambda;
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl secondLambda;
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl thirdLambda;

    static {
        firstLambda = new androidx.compose.runtime.internal.ComposableLambdaImpl(605710359, false, ComposeLambda.FIRST);
        secondLambda = new androidx.compose.runtime.internal.ComposableLambdaImpl(-1813548356, false, ComposeLambda.SECOND);
        thirdLambda = new androidx.compose.runtime.internal.ComposableLambdaImpl(1264808474, false, ComposeLambda.THIRD);
    }

}
