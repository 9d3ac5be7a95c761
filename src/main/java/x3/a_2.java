package x3;

import androidx.lifecycle.viewmodel.CreationExtras;

/**
 * lifecycle-viewmodel's CreationExtras.Empty under the name that the decompiled files call it by.
 */
public final class a_2 {
    /** CreationExtras.Empty. */
    public static final CreationExtras b = CreationExtras.Empty.INSTANCE;

    private a_2() {
    }
}
