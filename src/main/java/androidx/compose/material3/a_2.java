package androidx.compose.material3;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Material 3's Switch under the name that the decompiled files call it by. R8 dropped its defaults
 * mask, which was the same at every call: modifier, thumbContent, enabled and interactionSource take
 * their defaults (bits 4, 8, 16, 64); the newer app's copy also dropped thumbContent and
 * interactionSource (always null).
 */
public final class a_2 {
    private static final int DEFAULTS = 0b1011100;

    private a_2() {
    }

    public static void a(boolean checked, Function1<? super Boolean, Unit> onCheckedChange, Modifier modifier,
            boolean enabled, SwitchColors colors, Composer composer, int changed) {
        SwitchKt.Switch(checked, onCheckedChange, modifier, null, enabled, colors, null, composer, changed, DEFAULTS);
    }

    public static void a(boolean checked, Function1<? super Boolean, Unit> onCheckedChange, Modifier modifier,
            Function2<? super Composer, ? super Integer, Unit> thumbContent, boolean enabled, SwitchColors colors,
            MutableInteractionSource interactionSource, Composer composer, int changed) {
        SwitchKt.Switch(checked, onCheckedChange, modifier, thumbContent, enabled, colors, interactionSource, composer,
                changed, DEFAULTS);
    }
}
