package c;

import android.view.inputmethod.EditorBoundsInfo;

/**
 * The R8 API outline that builds an EditorBoundsInfo.Builder, under the name that the decompiled
 * files call it by.
 */
public final class r_2 {
    private r_2() {
    }

    public static EditorBoundsInfo.Builder o() {
        return new EditorBoundsInfo.Builder();
    }
}
