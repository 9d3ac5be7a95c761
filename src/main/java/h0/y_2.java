package h0;

import androidx.compose.ui.graphics.vector.VectorKt;

/**
 * Compose UI's default vector path fill type under the name that the decompiled files call it by.
 */
public final class y_2 {
    public static final int a = VectorKt.getDefaultFillType();

    private y_2() {
    }
}
