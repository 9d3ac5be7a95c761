package U;

import androidx.compose.ui.Alignment;

/**
 * Compose UI's Alignment.Companion constants under the name that the decompiled files call them by.
 */
public final class b_2 {
    public static final Alignment d = Alignment.Companion.getTopStart();
    public static final Alignment.Vertical m = Alignment.Companion.getTop();
    public static final Alignment.Vertical n = Alignment.Companion.getCenterVertically();
    public static final Alignment.Horizontal o = Alignment.Companion.getStart();
    public static final Alignment.Horizontal p = Alignment.Companion.getCenterHorizontally();
    public static final Alignment.Horizontal q = Alignment.Companion.getEnd();

    private b_2() {
    }
}
