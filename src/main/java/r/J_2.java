package r;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowMeasurePolicy;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;

/**
 * Compose's Row measure policy (Row.kt) under the name that the decompiled files call it by.
 */
public final class J_2 {
    private J_2() {
    }

    /** rowMeasurePolicy: both of its results (the default policy or a remembered one) are RowMeasurePolicy. */
    public static RowMeasurePolicy a(Arrangement.Horizontal horizontalArrangement, Alignment.Vertical verticalAlignment,
            Composer composer, int changed) {
        return (RowMeasurePolicy) RowKt.rowMeasurePolicy(horizontalArrangement, verticalAlignment, composer, changed);
    }
}
