package r;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnMeasurePolicy;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;

/**
 * Compose's Column measure policy (Column.kt) under the name that the decompiled files call it by.
 */
public final class r_2 {
    private r_2() {
    }

    /** columnMeasurePolicy: both of its results (the default policy or a remembered one) are ColumnMeasurePolicy. */
    public static ColumnMeasurePolicy a(Arrangement.Vertical verticalArrangement, Alignment.Horizontal horizontalAlignment,
            Composer composer, int changed) {
        return (ColumnMeasurePolicy) ColumnKt.columnMeasurePolicy(verticalArrangement, horizontalAlignment, composer, changed);
    }
}
