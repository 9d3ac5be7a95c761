package app.home;

/**
 * Each field wraps a lambda from HomeComposables or ButtonContent once, when the class
 * initializes, so every caller refers to the same shared instance.
 */
public abstract class ComposableCache {
    public static final t0.a_2 lambda1;
    public static final t0.a_2 lambda2;
    public static final t0.a_2 lambda3;
    public static final t0.a_2 lambda4;
    public static final t0.a_2 lambda5;
    public static final t0.a_2 lambda6;
    public static final t0.a_2 lambda7;
    public static final t0.a_2 lambda8;

    static {
        lambda1 = new t0.a_2(1392018772, HomeComposables.lambda1, false);
        lambda2 = new t0.a_2(-1491244139, HomeComposables.lambda2, false);
        lambda3 = new t0.a_2(-1888149423, HomeComposables.lambda3, false);
        lambda4 = new t0.a_2(-705916688, HomeComposables.lambda4, false);
        lambda5 = new t0.a_2(-1317945573, ButtonContent.lambda5, false);
        lambda6 = new t0.a_2(896438045, ButtonContent.lambda6, false);
        lambda7 = new t0.a_2(-1781294175, HomeComposables.lambda7, false);
        lambda8 = new t0.a_2(1473381282, HomeComposables.lambda8, false);
    }
}
