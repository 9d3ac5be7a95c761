package R3;

import android.content.Context;

import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.core.content.ContextCompat;

/**
 * androidx.core's permission check and the cache of a material-icons-extended vector under the
 * name that the decompiled files call them by.
 */
public final class a_2 {
    /** The Icons.Filled.Description vector, built by its first user and kept here. */
    public static ImageVector a_3;

    private a_2() {
    }

    /** androidx.core's ContextCompat.checkSelfPermission. */
    public static int p(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }
}
