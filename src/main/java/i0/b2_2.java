package i0;

import androidx.compose.material3.RadioButtonColors;
import androidx.compose.material3.RadioButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Material 3's RadioButton under the name that the decompiled files call it by. R8 dropped the
 * interactionSource (always null) and the defaults mask, which was 44 (modifier, enabled and
 * interactionSource default) at every call.
 */
public final class b2_2 {
    private b2_2() {
    }

    public static void a(boolean selected, Function0<Unit> onClick, Modifier modifier, boolean enabled,
            RadioButtonColors colors, Composer composer, int changed) {
        RadioButtonKt.RadioButton(selected, onClick, modifier, enabled, colors, null, composer, changed, 44);
    }
}
