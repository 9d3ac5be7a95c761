package k1;

import androidx.compose.ui.graphics.vector.PathNode;

/**
 * Compose UI's PathNode.Close under the name that the decompiled files call it by.
 */
public final class j_2 {
    public static final PathNode.Close c = PathNode.Close.INSTANCE;

    private j_2() {
    }
}
