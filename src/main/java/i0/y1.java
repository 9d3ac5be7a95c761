package i0;

import androidx.compose.material3.ProgressIndicatorKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.reflect.UndeclaredThrowableException;

/**
 * Material 3's indeterminate CircularProgressIndicator under the name that the decompiled files call
 * it by. Its JVM name (CircularProgressIndicator-LxG7B9w, mangled for Color and Dp) is not a Java
 * name, hence the method handle.
 */
public final class y1 {
    private static final MethodHandle CIRCULAR_PROGRESS_INDICATOR;

    static {
        try {
            CIRCULAR_PROGRESS_INDICATOR = MethodHandles.publicLookup().findStatic(ProgressIndicatorKt.class,
                    "CircularProgressIndicator-LxG7B9w", MethodType.methodType(void.class, Modifier.class, long.class,
                            float.class, long.class, int.class, Composer.class, int.class, int.class));
        } catch (ReflectiveOperationException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    private y1() {
    }

    /** Colors come as packed Color values, strokeWidth in dp, strokeCap as its StrokeCap value. */
    public static void a(Modifier modifier, long color, float strokeWidth, long trackColor, int strokeCap,
            Composer composer, int changed, int defaults) {
        try {
            CIRCULAR_PROGRESS_INDICATOR.invokeExact(modifier, color, strokeWidth, trackColor, strokeCap, composer,
                    changed, defaults);
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    private static RuntimeException rethrow(Throwable e) {
        if (e instanceof Error) {
            throw (Error) e;
        }
        return e instanceof RuntimeException ? (RuntimeException) e : new UndeclaredThrowableException(e);
    }
}
