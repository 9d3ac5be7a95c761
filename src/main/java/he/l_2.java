package he;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.semantics.SemanticsModifierKt;
import androidx.compose.ui.semantics.SemanticsPropertiesKt;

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

    /**
     * The paywall plan card's selection state, {@code Modifier.semantics { selected = selected }}
     * (no Compose modifier takes a float and a boolean here; this is the selection modifier the
     * call's use fits). The first slot is the defaulted mergeDescendants that mask bit 1 marks:
     * false.
     */
    public static Modifier k(Modifier modifier, float unusedDefault, boolean selected, int mask) {
        return SemanticsModifierKt.semantics(modifier, false, receiver -> {
            SemanticsPropertiesKt.setSelected(receiver, selected);
            return kotlin.Unit.INSTANCE;
        });
    }
}
