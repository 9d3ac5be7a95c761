package he;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

/**
 * The Kotlin runtime's lazy() under the name that the decompiled files call it by.
 */
public final class LazyUtils {
    private LazyUtils() {
    }

    public static Lazy lazy(Function0 initializer) {
        return LazyKt.lazy(initializer);
    }
}
