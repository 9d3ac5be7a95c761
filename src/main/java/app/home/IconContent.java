/*
 * Renders a composable slot around a click callback. If the composer may skip, it jumps to the
 * group end; otherwise it passes onClick and the shared ComposableCache.lambda2 content to d2_2.e.
 * Both values of kind run identical code, so kind has no effect on the result.
 */
package app.home;


import i0.d2_2;

public final class IconContent implements kotlin.jvm.functions.Function2 {
    public final int kind;
    public final kotlin.jvm.functions.Function0 onClick;

    /**
     * The argument order (onClick, kind) differs from the field order; callers must pass the
     * callback first.
     */
    public IconContent(kotlin.jvm.functions.Function0 onClick, int kind) {
        this.kind = kind;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                {
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                    // The body is skipped only when the low two bits of the flags equal 2 and
                    // getSkipping() is true; any other combination composes again.
                    if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        androidx.compose.runtime.internal.ComposableLambdaImpl icon = ComposableCache.lambda2;
                        d2_2.e(this.onClick, null, false, null, (kotlin.jvm.functions.Function2) icon, composer, 196608, 30);
                    }
                    return kotlin.Unit.INSTANCE;
                }
            // Every kind other than 0 lands here and repeats case 0 line for line.
            default:
                {
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                    if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        androidx.compose.runtime.internal.ComposableLambdaImpl icon = ComposableCache.lambda2;
                        d2_2.e(this.onClick, null, false, null, (kotlin.jvm.functions.Function2) icon, composer, 196608, 30);
                    }
                    return kotlin.Unit.INSTANCE;
                }
        }
    }
}
