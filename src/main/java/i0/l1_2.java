package i0;

import androidx.compose.foundation.text.selection.TextSelectionColors;
import androidx.compose.material3.OutlinedTextFieldDefaults;
import androidx.compose.material3.TextFieldColors;
import androidx.compose.runtime.Composer;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.reflect.UndeclaredThrowableException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Material 3's OutlinedTextFieldDefaults.colors under the name that the decompiled files call it
 * by, with the nine colours the callers set: text (focused, unfocused), container (focused,
 * unfocused), cursor, border (focused, unfocused) and label (focused, unfocused); every other
 * colour takes its default. The JVM name is mangled for the Color parameters, hence the method
 * handle. R8 folded the masks into one changed value, which the library does not need.
 */
public final class l1_2 {
    /** Indices, among colors' 43 colour parameters, of the nine that the callers set. */
    private static final int[] SET = {0, 1, 4, 5, 8, 11, 12, 23, 24};
    private static final MethodHandle COLORS;

    static {
        try {
            Class<?>[] params = new Class<?>[50];
            Arrays.fill(params, long.class);
            params[10] = TextSelectionColors.class;
            params[43] = Composer.class;
            Arrays.fill(params, 44, 50, int.class);
            Class<?>[] all = Arrays.copyOf(params, 51);
            all[50] = int.class;
            COLORS = MethodHandles.publicLookup().findVirtual(OutlinedTextFieldDefaults.class, "colors-0hiis_0",
                    MethodType.methodType(TextFieldColors.class, all)).bindTo(OutlinedTextFieldDefaults.INSTANCE);
        } catch (ReflectiveOperationException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    private l1_2() {
    }

    /** The colours come as packed Color values; changed is not used. */
    public static TextFieldColors c(long focusedTextColor, long unfocusedTextColor, long focusedContainerColor,
            long unfocusedContainerColor, long cursorColor, long focusedBorderColor, long unfocusedBorderColor,
            long focusedLabelColor, long unfocusedLabelColor, Composer composer, int changed) {
        long[] given = {focusedTextColor, unfocusedTextColor, focusedContainerColor, unfocusedContainerColor,
                cursorColor, focusedBorderColor, unfocusedBorderColor, focusedLabelColor, unfocusedLabelColor};
        List<Object> args = new ArrayList<>(51);
        for (int i = 0; i < 43; i++) {
            args.add(i == 10 ? null : (Object) 0L);
        }
        int defaults0 = -1;
        for (int k = 0; k < SET.length; k++) {
            args.set(SET[k], given[k]);
            defaults0 &= ~(1 << SET[k]);
        }
        args.add(composer);
        for (int i = 0; i < 5; i++) {
            args.add(0);
        }
        // Parameters 32 to 42 all take their defaults.
        args.add(defaults0);
        args.add(0x7FF);
        try {
            return (TextFieldColors) COLORS.invokeWithArguments(args);
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Throwable e) {
            throw new UndeclaredThrowableException(e);
        }
    }
}
