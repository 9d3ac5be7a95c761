package app.di2;

public abstract class ComposableLambdas {
    public static final t0.a_2 firstLambda;
    public static final t0.a_2 secondLambda;
    public static final t0.a_2 thirdLambda;

    static {
        // Each wrapper pairs a fixed integer key with the ComposeLambda instance of matching kind.
        firstLambda = new t0.a_2(605710359, ComposeLambda.FIRST, false);
        secondLambda = new t0.a_2(-1813548356, ComposeLambda.SECOND, false);
        thirdLambda = new t0.a_2(1264808474, ComposeLambda.THIRD, false);
    }

}
