package i0;

import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.material3.AppBarKt;
import androidx.compose.material3.TopAppBarColors;
import androidx.compose.material3.TopAppBarScrollBehavior;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.reflect.UndeclaredThrowableException;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Material 3's TopAppBar under the name that the decompiled files call it by. R8 dropped the scroll
 * behaviour (always null) and the defaults mask, which was 186 (modifier, actions, expanded height,
 * window insets and scroll behaviour default) at every call. The JVM name is mangled for the Dp
 * height, hence the method handle.
 */
public final class s_2 {
    private static final MethodHandle TOP_APP_BAR;

    static {
        try {
            TOP_APP_BAR = MethodHandles.publicLookup().findStatic(AppBarKt.class, "TopAppBar-GHTll3U",
                    MethodType.methodType(void.class, Function2.class, Modifier.class, Function2.class, Function3.class,
                            float.class, WindowInsets.class, TopAppBarColors.class, TopAppBarScrollBehavior.class,
                            Composer.class, int.class, int.class));
        } catch (ReflectiveOperationException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    private s_2() {
    }

    public static void b(Function2 title, Modifier modifier, Function2 navigationIcon, Function3 actions,
            float expandedHeight, WindowInsets windowInsets, TopAppBarColors colors, Composer composer, int changed) {
        try {
            TOP_APP_BAR.invokeExact(title, modifier, navigationIcon, actions, expandedHeight, windowInsets, colors,
                    (TopAppBarScrollBehavior) null, composer, changed, 186);
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Throwable e) {
            throw new UndeclaredThrowableException(e);
        }
    }
}
