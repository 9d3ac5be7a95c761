package i0;

import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontStyle;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.text.style.TextAlign;
import androidx.compose.ui.text.style.TextDecoration;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.reflect.UndeclaredThrowableException;

import kotlin.jvm.functions.Function1;

/**
 * Material 3's Text under the name that the decompiled files call it by.
 *
 * <p>R8 dropped the four parameters that were null at every call (fontStyle, fontFamily,
 * textDecoration, onTextLayout); the changed and defaults masks the callers pass still count the
 * library's seventeen parameters, so they go on unchanged with those four put back as null. The
 * library's JVM name (Text--4IGK_g, mangled for Color and TextUnit) is not a Java name, hence the
 * method handle.
 */
public final class t2 {
    private static final MethodHandle TEXT;

    static {
        try {
            TEXT = MethodHandles.publicLookup().findStatic(TextKt.class, "Text--4IGK_g",
                    MethodType.methodType(void.class, String.class, Modifier.class, long.class, long.class,
                            FontStyle.class, FontWeight.class, FontFamily.class, long.class, TextDecoration.class,
                            TextAlign.class, long.class, int.class, boolean.class, int.class, int.class,
                            Function1.class, TextStyle.class, Composer.class, int.class, int.class, int.class));
        } catch (ReflectiveOperationException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    private t2() {
    }

    /** Colors and TextUnits come as their packed Long values, textAlign boxed (null for none). */
    public static void b(String text, Modifier modifier, long color, long fontSize, FontWeight fontWeight,
            long letterSpacing, TextAlign textAlign, long lineHeight, int overflow, boolean softWrap, int maxLines,
            int minLines, TextStyle style, Composer composer, int changed, int changed1, int defaults) {
        try {
            TEXT.invokeExact(text, modifier, color, fontSize, (FontStyle) null, fontWeight, (FontFamily) null,
                    letterSpacing, (TextDecoration) null, textAlign, lineHeight, overflow, softWrap, maxLines, minLines,
                    (Function1) null, style, composer, changed, changed1, defaults);
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    private static RuntimeException rethrow(Throwable e) {
        if (e instanceof Error) {
            throw (Error) e;
        }
        return e instanceof RuntimeException ? (RuntimeException) e : new UndeclaredThrowableException(e);
    }
}
