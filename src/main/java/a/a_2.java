package a;

import androidx.compose.foundation.ScrollKt;
import androidx.compose.foundation.ScrollState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.unit.TextUnitKt;

import kotlin.comparisons.ComparisonsKt;

/**
 * A merged helper (R8 put unrelated static members together) under the name that the decompiled
 * files call it by: Int.sp, compareValues, rememberScrollState and verticalScroll, and the caches
 * of material icons that the callers build on first use.
 */
public final class a_2 {
    /** The cached Icons.Filled.Email vector; the callers build and store it. */
    public static ImageVector g;

    /** The cached Icons.Filled.ContentCopy vector; the callers build and store it. */
    public static ImageVector t_3;

    /** The cached Icons.Filled.Search vector; the callers build and store it. */
    public static ImageVector u;

    private a_2() {
    }

    /** rememberScrollState() with its initial value 0, the only one the app used. */
    public static ScrollState G(Composer composer) {
        return ScrollKt.rememberScrollState(0, composer, 0, 1);
    }

    /** Modifier.verticalScroll(state) with enabled, flingBehavior and reverseScrolling at their defaults. */
    public static Modifier M(Modifier modifier, ScrollState state) {
        return ScrollKt.verticalScroll(modifier, state, true, null, false);
    }

    /** Int.sp as a packed TextUnit. */
    public static long u(int value) {
        return TextUnitKt.getSp(value);
    }

    /** kotlin.comparisons.compareValues. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static int y(Comparable a, Comparable b) {
        return ComparisonsKt.compareValues(a, b);
    }
}
