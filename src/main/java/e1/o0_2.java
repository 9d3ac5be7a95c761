package e1;

import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.graphics.Shape;

/**
 * Compose UI's RectangleShape under the name that the decompiled files call it by.
 */
public final class o0_2 {
    public static final Shape a_3 = RectangleShapeKt.getRectangleShape();

    private o0_2() {
    }
}
