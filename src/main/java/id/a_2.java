package id;

import java.io.File;

import android.content.Context;

import androidx.compose.foundation.ScrollKt;
import androidx.compose.foundation.ScrollState;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.LockKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.datastore.DataStoreFile;

import kotlin.ResultKt;
import kotlin.math.MathKt;

/**
 * The Kotlin runtime's ResultKt, and the other library members merged with it, under the name that
 * the decompiled files call them by.
 */
public final class a_2 {
    /** The cached Filled.Visibility icon, which the callers build on first use. */
    public static ImageVector c;

    private a_2() {
    }

    public static void I(Object result) {
        ResultKt.throwOnFailure(result);
    }

    public static Object j(Throwable exception) {
        return ResultKt.createFailure(exception);
    }

    /** rememberScrollState with its default initial value. */
    public static ScrollState B(Composer composer) {
        return ScrollKt.rememberScrollState(0, composer, 0, 1);
    }

    public static int F(float value) {
        return MathKt.roundToInt(value);
    }

    public static File J(Context context, String fileName) {
        return DataStoreFile.dataStoreFile(context, fileName);
    }

    /** verticalScroll, enabled, with the default fling behavior and not reversed. */
    public static Modifier K(Modifier modifier, ScrollState state) {
        return ScrollKt.verticalScroll(modifier, state, true, null, false);
    }

    public static Modifier g(Modifier modifier, Shape shape) {
        return ClipKt.clip(modifier, shape);
    }

    public static Modifier h(Modifier modifier) {
        return ClipKt.clipToBounds(modifier);
    }

    /** Icons.Filled.Lock. */
    public static ImageVector p() {
        return LockKt.getLock(Icons.Filled.INSTANCE);
    }
}
