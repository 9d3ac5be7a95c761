package i0;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.material3.SurfaceKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.reflect.UndeclaredThrowableException;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Material 3's Surface (the non-clickable form) under the name that the decompiled files call it
 * by. R8 dropped border (always null); the masks the callers pass count the library's eight
 * parameters. Its JVM name (Surface-T9BRK9s, mangled for Color and Dp) is not a Java name, hence
 * the method handle.
 */
public final class m2_2 {
    private static final MethodHandle SURFACE;

    static {
        try {
            SURFACE = MethodHandles.publicLookup().findStatic(SurfaceKt.class, "Surface-T9BRK9s",
                    MethodType.methodType(void.class, Modifier.class, Shape.class, long.class, long.class,
                            float.class, float.class, BorderStroke.class, Function2.class, Composer.class, int.class,
                            int.class));
        } catch (ReflectiveOperationException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    private m2_2() {
    }

    /** Colors come as packed Color values, elevations in dp. */
    public static void a(Modifier modifier, Shape shape, long color, long contentColor, float tonalElevation,
            float shadowElevation, Function2<? super Composer, ? super Integer, Unit> content, Composer composer,
            int changed, int defaults) {
        try {
            SURFACE.invokeExact(modifier, shape, color, contentColor, tonalElevation, shadowElevation,
                    (BorderStroke) null, (Function2) content, composer, changed, defaults);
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
