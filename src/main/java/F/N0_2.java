/*
 * Forwards one text call to Material 3's Text through a method handle that is looked up once, when
 * the class loads. b passes its twenty-one arguments through unchanged. Any throwable from the
 * target goes through rethrow, so errors and unchecked exceptions reach the caller as their own
 * types.
 */
package F;

import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextLayoutResult;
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

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Material 3's Text under the name that the decompiled files call it by. Its JVM name
 * (Text--4IGK_g, mangled for Color and TextUnit) is not a Java name, hence the method handle.
 */
public final class N0_2 {
    private static final MethodHandle TEXT;

    static {
        try {
            // publicLookup reaches only public members of public classes. The MethodType must
            // match the target's parameter list exactly; otherwise findStatic throws and class
            // initialisation fails, and every later use of N0_2 then fails with
            // NoClassDefFoundError.
            TEXT = MethodHandles.publicLookup().findStatic(TextKt.class, "Text--4IGK_g",
                    MethodType.methodType(void.class, String.class, Modifier.class, long.class, long.class,
                            FontStyle.class, FontWeight.class, FontFamily.class, long.class, TextDecoration.class,
                            TextAlign.class, long.class, int.class, boolean.class, int.class, int.class,
                            Function1.class, TextStyle.class, Composer.class, int.class, int.class, int.class));
        } catch (ReflectiveOperationException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    private N0_2() {
    }

    /** Colors and TextUnits come as their packed Long values, fontStyle and textAlign boxed. */
    public static void b(String text, Modifier modifier, long color, long fontSize, FontStyle fontStyle,
            FontWeight fontWeight, FontFamily fontFamily, long letterSpacing, TextDecoration textDecoration,
            TextAlign textAlign, long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines,
            Function1<? super TextLayoutResult, Unit> onTextLayout, TextStyle style, Composer composer, int changed,
            int changed1, int defaults) {
        try {
            // invokeExact needs the static argument types here to match TEXT's type exactly. That
            // is why onTextLayout is cast to the raw Function1 and the void result is not used;
            // any mismatch throws WrongMethodTypeException at run time.
            TEXT.invokeExact(text, modifier, color, fontSize, fontStyle, fontWeight, fontFamily, letterSpacing,
                    textDecoration, textAlign, lineHeight, overflow, softWrap, maxLines, minLines,
                    (Function1) onTextLayout, style, composer, changed, changed1, defaults);
        } catch (Throwable e) {
            // rethrow throws an Error itself and returns anything else. Writing throw here lets
            // the compiler see that this path never falls through.
            throw rethrow(e);
        }
    }

    private static RuntimeException rethrow(Throwable e) {
        if (e instanceof Error) {
            throw (Error) e;
        }
        // b cannot declare checked exceptions, so they are wrapped in
        // UndeclaredThrowableException. RuntimeExceptions are returned as they are, keeping their
        // original type.
        return e instanceof RuntimeException ? (RuntimeException) e : new UndeclaredThrowableException(e);
    }
}
