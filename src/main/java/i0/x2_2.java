package i0;

import androidx.compose.material3.TopAppBarColors;
import androidx.compose.material3.TopAppBarDefaults;
import androidx.compose.runtime.Composer;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.reflect.UndeclaredThrowableException;

/**
 * Material 3's TopAppBarDefaults.topAppBarColors(containerColor) under the name that the decompiled
 * files call it by: the other four colours take their defaults. The JVM name is mangled for the
 * Color parameters, hence the method handle.
 */
public final class x2_2 {
    private static final MethodHandle COLORS;

    static {
        try {
            COLORS = MethodHandles.publicLookup().findVirtual(TopAppBarDefaults.class, "topAppBarColors-zjMxDiM",
                    MethodType.methodType(TopAppBarColors.class, long.class, long.class, long.class, long.class,
                            long.class, Composer.class, int.class, int.class)).bindTo(TopAppBarDefaults.INSTANCE);
        } catch (ReflectiveOperationException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    private x2_2() {
    }

    /** The container colour comes as its packed Color value. */
    public static TopAppBarColors a(long containerColor, Composer composer) {
        try {
            return (TopAppBarColors) COLORS.invokeExact(containerColor, 0L, 0L, 0L, 0L, composer, 0, 30);
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Throwable e) {
            throw new UndeclaredThrowableException(e);
        }
    }
}
