package t;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.FlowLayoutKt;
import androidx.compose.foundation.layout.FlowRowOverflow;
import androidx.compose.foundation.layout.FlowRowScope;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * Compose's FlowRow under the name that the decompiled files call it by.
 */
public final class d0_2 {
    /**
     * The defaults mask that the app's only call site compiled to and that R8 folded away: modifier,
     * maxItemsInEachRow, maxLines and overflow take their defaults (bits 1, 8, 16, 32).
     */
    private static final int DEFAULTS = 0b111001;

    private d0_2() {
    }

    public static void a(Modifier modifier, Arrangement.Horizontal horizontalArrangement,
            Arrangement.Vertical verticalArrangement, int maxItemsInEachRow, int maxLines, FlowRowOverflow overflow,
            Function3<? super FlowRowScope, ? super Composer, ? super Integer, Unit> content, Composer composer,
            int changed) {
        FlowLayoutKt.FlowRow(modifier, horizontalArrangement, verticalArrangement, maxItemsInEachRow, maxLines, overflow,
                content, composer, changed, DEFAULTS);
    }
}
