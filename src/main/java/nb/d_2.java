package nb;

import android.view.inputmethod.ExtractedText;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRightKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.saveable.ListSaverKt;
import androidx.compose.runtime.saveable.Saver;
import androidx.compose.runtime.saveable.SaverScope;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.input.InputState_androidKt;
import androidx.compose.ui.text.input.TextFieldValue;
import java.util.List;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.ranges.RangesKt;

/**
 * String resources, list savers, range clamps and cached icons under the name that the decompiled
 * files call them by.
 */
public final class d_2 {
    /** Cache of the filled bolt icon, built on first use. */
    public static ImageVector a_3;

    /** Cache of the password visibility icon, built on first use. */
    public static ImageVector c;

    private d_2() {
    }

    public static <Original, Saveable> Saver<Original, Object> A(
            Function2<? super SaverScope, ? super Original, ? extends List<? extends Saveable>> save,
            Function1<? super List<? extends Saveable>, ? extends Original> restore) {
        return ListSaverKt.listSaver(save, restore);
    }

    public static String I(int id, Composer composer) {
        return StringResources_androidKt.stringResource(id, composer, 0);
    }

    public static String J(int id, Object[] formatArgs, Composer composer) {
        return StringResources_androidKt.stringResource(id, formatArgs, composer, 0);
    }

    public static ExtractedText d(TextFieldValue value) {
        return InputState_androidKt.toExtractedText(value);
    }

    public static float k(float value, float minimumValue, float maximumValue) {
        return RangesKt.coerceIn(value, minimumValue, maximumValue);
    }

    public static int l(int value, int minimumValue, int maximumValue) {
        return RangesKt.coerceIn(value, minimumValue, maximumValue);
    }

    /** Icons.AutoMirrored.Filled.KeyboardArrowRight, the chevron at the end of a settings row. */
    public static ImageVector u() {
        return KeyboardArrowRightKt.getKeyboardArrowRight(Icons.AutoMirrored.Filled.INSTANCE);
    }
}
