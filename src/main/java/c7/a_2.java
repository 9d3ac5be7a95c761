package c7;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.LockKt;
import androidx.compose.ui.graphics.vector.ImageVector;

/**
 * The cache of a material-icons-extended vector and a material icon under the name that the
 * decompiled files call them by.
 */
public final class a_2 {
    /** The Icons.Filled.DeleteForever vector, built by its first user and kept here. */
    public static ImageVector g;

    private a_2() {
    }

    /**
     * The app's security icon (the privacy-policy row, the ENHANCED protocol). It is
     * Icons.Filled.Security in material-icons-extended, which the build does not have; the core
     * Icons.Filled.Lock stands in.
     */
    public static ImageVector y() {
        return LockKt.getLock(Icons.Filled.INSTANCE);
    }
}
