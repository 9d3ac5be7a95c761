package h0;

import androidx.compose.ui.graphics.vector.PathNode;

/**
 * Compose UI's PathNode.Close under the name that the decompiled files call it by.
 */
public final class h_2 {
    public static final PathNode.Close b = PathNode.Close.INSTANCE;

    private h_2() {
    }
}
