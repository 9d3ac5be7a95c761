package d;

import android.view.ViewGroup;

/**
 * activity-compose's default content layout parameters under the name that the decompiled files
 * call them by.
 */
public final class a_2 {
    /**
     * ComponentActivityKt.DefaultActivityContentLayoutParams (private in the library): wrap content
     * both ways, as setContent passes to setContentView.
     */
    public static final ViewGroup.LayoutParams a =
            new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

    private a_2() {
    }
}
