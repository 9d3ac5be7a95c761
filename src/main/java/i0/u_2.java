package i0;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material3.ButtonColors;
import androidx.compose.material3.ButtonDefaults;
import androidx.compose.runtime.Composer;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.reflect.UndeclaredThrowableException;

/**
 * Material 3's ButtonDefaults under the name that the decompiled files call it by. The color
 * functions' JVM names (…-ro_MJ88, mangled for Color) are not Java names, hence the method handles;
 * R8 dropped their changed mask (passed here as 0, "unknown") and the parameters that were the same
 * at every call.
 */
public final class u_2 {
    /**
     * ButtonDefaults.ContentPadding. The callers only read it before calling a color function, the
     * way R8 keeps ButtonDefaults' initialisation where it made an object member static.
     */
    public static final PaddingValues a = ButtonDefaults.INSTANCE.getContentPadding();

    private static final MethodHandle BUTTON_COLORS;
    private static final MethodHandle OUTLINED_BUTTON_COLORS;

    static {
        try {
            MethodType type = MethodType.methodType(ButtonColors.class, long.class, long.class, long.class, long.class,
                    Composer.class, int.class, int.class);
            MethodHandles.Lookup lookup = MethodHandles.publicLookup();
            BUTTON_COLORS = lookup.findVirtual(ButtonDefaults.class, "buttonColors-ro_MJ88", type)
                    .bindTo(ButtonDefaults.INSTANCE);
            OUTLINED_BUTTON_COLORS = lookup.findVirtual(ButtonDefaults.class, "outlinedButtonColors-ro_MJ88", type)
                    .bindTo(ButtonDefaults.INSTANCE);
        } catch (ReflectiveOperationException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    private u_2() {
    }

    /**
     * buttonColors(containerColor, contentColor, disabledContainerColor); disabledContentColor was a
     * default at every call. The mask counts all four colors.
     */
    public static ButtonColors a(long containerColor, long contentColor, long disabledContainerColor,
            Composer composer, int defaults) {
        try {
            return (ButtonColors) BUTTON_COLORS.invokeExact(containerColor, contentColor, disabledContainerColor, 0L,
                    composer, 0, defaults | 0b1000);
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    /** outlinedButtonColors(contentColor = …); the other three colors take their defaults. */
    public static ButtonColors d(long contentColor, Composer composer) {
        try {
            return (ButtonColors) OUTLINED_BUTTON_COLORS.invokeExact(0L, contentColor, 0L, 0L, composer, 0, 0b1101);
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
