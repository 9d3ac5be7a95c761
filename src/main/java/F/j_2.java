package F;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material3.ButtonColors;
import androidx.compose.material3.ButtonDefaults;
import androidx.compose.runtime.Composer;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.reflect.UndeclaredThrowableException;

/**
 * Material 3's ButtonDefaults under the name that the decompiled files call it by. The JVM name of
 * buttonColors (…-ro_MJ88, mangled for Color) is not a Java name, hence the method handle.
 */
public final class j_2 {
    /**
     * ButtonDefaults.ContentPadding. The callers only read it before calling buttonColors, the way
     * R8 keeps ButtonDefaults' initialisation where it made an object member static.
     */
    public static final PaddingValues a = ButtonDefaults.INSTANCE.getContentPadding();

    private static final MethodHandle BUTTON_COLORS;

    static {
        try {
            BUTTON_COLORS = MethodHandles.publicLookup().findVirtual(ButtonDefaults.class, "buttonColors-ro_MJ88",
                    MethodType.methodType(ButtonColors.class, long.class, long.class, long.class, long.class,
                            Composer.class, int.class, int.class)).bindTo(ButtonDefaults.INSTANCE);
        } catch (ReflectiveOperationException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    private j_2() {
    }

    /**
     * buttonColors(containerColor, contentColor): R8 dropped the two disabled colors (defaults at
     * every call) and the changed mask (passed as 0, "unknown"); the defaults mask counts all four.
     */
    public static ButtonColors a(long containerColor, long contentColor, Composer composer, int defaults) {
        try {
            return (ButtonColors) BUTTON_COLORS.invokeExact(containerColor, contentColor, 0L, 0L, composer, 0,
                    defaults | 0b1100);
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
