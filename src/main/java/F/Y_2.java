package F;

import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.reflect.UndeclaredThrowableException;

/**
 * Material 3's Icon (the ImageVector form) under the name that the decompiled files call it by. Its
 * JVM name (Icon-ww6aTOc, mangled for the tint Color) is not a Java name, hence the method handle.
 */
public final class Y_2 {
    private static final MethodHandle ICON;

    static {
        try {
            ICON = MethodHandles.publicLookup().findStatic(IconKt.class, "Icon-ww6aTOc",
                    MethodType.methodType(void.class, ImageVector.class, String.class, Modifier.class, long.class,
                            Composer.class, int.class, int.class));
        } catch (ReflectiveOperationException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    private Y_2() {
    }

    /** The tint comes as its packed Color value. */
    public static void a(ImageVector imageVector, String contentDescription, Modifier modifier, long tint,
            Composer composer, int changed, int defaults) {
        try {
            ICON.invokeExact(imageVector, contentDescription, modifier, tint, composer, changed, defaults);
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
