package r;

import androidx.compose.foundation.layout.Arrangement;

/**
 * Compose's Arrangement under the name that the decompiled files call it by.
 */
public final class k_2 {
    public static final Arrangement.Horizontal a = Arrangement.INSTANCE.getStart();

    public static final Arrangement.Vertical c = Arrangement.INSTANCE.getTop();

    public static final Arrangement.HorizontalOrVertical e = Arrangement.INSTANCE.getCenter();

    public static final Arrangement.HorizontalOrVertical g = Arrangement.INSTANCE.getSpaceBetween();

    private k_2() {
    }
}
