package i0;

import androidx.compose.foundation.text.KeyboardActions;
import androidx.compose.foundation.text.KeyboardOptions;
import androidx.compose.material3.OutlinedTextFieldKt;
import androidx.compose.material3.TextFieldColors;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.text.TextStyle;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Material 3's OutlinedTextField (the String form) under the name that the decompiled files call it
 * by. R8 dropped the parameters that were the default at every call (readOnly, prefix, suffix,
 * isError, visualTransformation, interactionSource, and the third changed mask, always 0); the
 * defaults mask the callers pass still counts all of the library's parameters, so they are put
 * back with a placeholder value that the mask tells the library to replace by its default.
 */
public final class s1_2 {
    private s1_2() {
    }

    public static void a(String value, Function1 onValueChange, Modifier modifier, boolean enabled, TextStyle textStyle,
            Function2 label, Function2 placeholder, Function2 leadingIcon, Function2 trailingIcon,
            Function2 supportingText, KeyboardOptions keyboardOptions, KeyboardActions keyboardActions,
            boolean singleLine, int maxLines, int minLines, Shape shape, TextFieldColors colors, Composer composer,
            int changed, int changed1, int defaults) {
        OutlinedTextFieldKt.OutlinedTextField(value, onValueChange, modifier, enabled, false, textStyle, label,
                placeholder, leadingIcon, trailingIcon, null, null, supportingText, false, null, keyboardOptions,
                keyboardActions, singleLine, maxLines, minLines, null, shape, colors, composer, changed, changed1, 0,
                defaults);
    }
}
