package l0;

import androidx.compose.runtime.Composer;

/**
 * Composer.Empty, the marker of an unset remembered slot, under the name that the decompiled files
 * call it by.
 */
public final class l_2 {
    public static final Object a = Composer.Companion.getEmpty();

    private l_2() {
    }
}
