package app.di2;

public abstract class ComposableLambdas {
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl firstLambda;
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl secondLambda;
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl thirdLambda;

    static {
        // Each wrapper pairs a fixed integer key with the ComposeLambda instance of matching kind.
        firstLambda = new androidx.compose.runtime.internal.ComposableLambdaImpl(605710359, ComposeLambda.FIRST, false);
        secondLambda = new androidx.compose.runtime.internal.ComposableLambdaImpl(-1813548356, ComposeLambda.SECOND, false);
        thirdLambda = new androidx.compose.runtime.internal.ComposableLambdaImpl(1264808474, ComposeLambda.THIRD, false);
    }

}
