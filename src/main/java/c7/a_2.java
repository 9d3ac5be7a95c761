package c7;

import androidx.compose.ui.graphics.vector.ImageVector;

/**
 * The cache of a material-icons-extended vector under the name that the decompiled files call it by.
 */
public final class a_2 {
    /** The Icons.Filled.DeleteForever vector, built by its first user and kept here. */
    public static ImageVector g;

    private a_2() {
    }
}
