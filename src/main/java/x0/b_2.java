package x0;

import androidx.compose.ui.Alignment;

/**
 * Compose UI's Alignment.Companion constants under the name that the decompiled files call them by.
 */
public final class b_2 {
    public static final Alignment t = Alignment.Companion.getTopStart();
    public static final Alignment.Vertical C = Alignment.Companion.getTop();
    public static final Alignment.Vertical D = Alignment.Companion.getCenterVertically();
    public static final Alignment.Horizontal E = Alignment.Companion.getStart();
    public static final Alignment.Horizontal F = Alignment.Companion.getCenterHorizontally();
    public static final Alignment.Horizontal G = Alignment.Companion.getEnd();

    private b_2() {
    }
}
