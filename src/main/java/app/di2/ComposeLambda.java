/*
 * Bodies for the lambdas in ComposableLambdas, where kind selects which one runs: 0 composes
 * AppNavigation, 1 calls m2_2.a passing firstLambda, and any other kind calls la.c_2.a. Each body
 * applies the same skip test to the changed flags before doing any work, and each returns Unit.
 */
package app.di2;

import i0.m2_2;

public final class ComposeLambda implements kotlin.jvm.functions.Function2 {
    /**
     * Three shared instances, one per kind; ComposableLambdas wraps each once.
     */
    public static final ComposeLambda FIRST = new ComposeLambda(0);
    public static final ComposeLambda SECOND = new ComposeLambda(1);
    public static final ComposeLambda THIRD = new ComposeLambda(2);
    public final int kind;

    public ComposeLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj, Object changed) {
        int i = this.kind;
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        switch (i) {
            case 0:
                {
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                    // skip when nothing changed and the composer may skip
                    if ((((Number) changed).intValue() & 3) != 2 || !composer.getSkipping()) {
                        app.navigation.AppNavigationKt.AppNavigation(composer, 0);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 1:
                {
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                    // Worked values: changed 2 with a skipping composer gives 2 & 3 = 2, so the
                    // group is skipped; changed 6 also gives 2; changed 1 or 3 gives a value other
                    // than 2, so the body runs even if the composer could skip.
                    if ((((Number) changed).intValue() & 3) != 2 || !composer.getSkipping()) {
                        m2_2.a(androidx.compose.foundation.layout.c_2.c, null, 0L, 0L, 0.0f, 0.0f, (kotlin.jvm.functions.Function2) ComposableLambdas.firstLambda, composer, 12582918, 126);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            // Reached for kind 2 and for any other kind value.
            default:
                {
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                    if ((((Number) changed).intValue() & 3) != 2 || !composer.getSkipping()) {
                        la.c_2.a(6, composer);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
        }
    }
}
