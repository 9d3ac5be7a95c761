package F;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.material3.CheckboxColors;
import androidx.compose.material3.CheckboxKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Material 3's Checkbox under the name that the decompiled files call it by. R8 dropped its
 * defaults mask, which was the same at every call: modifier, enabled and interactionSource take
 * their defaults (bits 4, 8, 32).
 */
public final class D {
    private static final int DEFAULTS = 0b101100;

    private D() {
    }

    public static void a(boolean checked, Function1<? super Boolean, Unit> onCheckedChange, Modifier modifier,
            boolean enabled, CheckboxColors colors, MutableInteractionSource interactionSource, Composer composer,
            int changed) {
        CheckboxKt.Checkbox(checked, onCheckedChange, modifier, enabled, colors, interactionSource, composer, changed,
                DEFAULTS);
    }
}
