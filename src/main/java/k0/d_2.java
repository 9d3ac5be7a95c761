package k0;

import androidx.compose.ui.graphics.vector.ImageVector;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;

/**
 * Kotlin's lazy, an outlined elvis and the caches of two material-icons-extended vectors under the name that the
 * decompiled files call them by.
 */
public final class d_2 {
    /** The Icons.Filled.HelpOutline vector, built by its first user and kept here. */
    public static ImageVector b;

    /** The Icons.Filled.Security vector, built by its first user and kept here. */
    public static ImageVector c;

    private d_2() {
    }

    /** Kotlin's lazy(mode, initializer). */
    public static <T> Lazy<T> n0(LazyThreadSafetyMode mode, Function0<? extends T> initializer) {
        return LazyKt.lazy(mode, initializer);
    }

    /** The text, or the fallback when it is null (an outlined elvis). */
    public static String s0(String value, String fallback) {
        return value != null ? value : fallback;
    }
}
