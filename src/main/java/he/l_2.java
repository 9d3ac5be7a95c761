package he;

import androidx.compose.ui.graphics.vector.ImageVector;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;

/**
 * The Kotlin runtime's lazy() and a merged icon cache under the name that the decompiled files call
 * them by.
 */
public final class l_2 {
    /** Cache of an icon the settings screen builds once (a backing field R8 merged into this class). */
    public static ImageVector c;

    private l_2() {
    }

    public static Lazy G(LazyThreadSafetyMode mode, Function0 initializer) {
        return LazyKt.lazy(mode, initializer);
    }

    public static Lazy H(Function0 initializer) {
        return LazyKt.lazy(initializer);
    }
}
