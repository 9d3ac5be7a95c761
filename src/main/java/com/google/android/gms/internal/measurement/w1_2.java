package com.google.android.gms.internal.measurement;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.res.StringResources_androidKt;

/**
 * The R8-outlined string and hash helpers under the name that the decompiled files call them by.
 */
public final class w1_2 {
    private w1_2() {
    }

    /** One step of a data class hashCode: (value.hashCode() + hash) * multiplier. */
    public static int h(String value, int hash, int multiplier) {
        return (value.hashCode() + hash) * multiplier;
    }

    /** The decimal value appended to the prefix. */
    public static String i(int value, String prefix) {
        return prefix + value;
    }

    /** Appends the int and the suffix, then returns the builder's text. */
    public static String j(StringBuilder builder, int value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    /** A string resource read inside a replace group opened with the given key. */
    public static String k(Composer composer, int key, int resId, Composer resComposer, boolean unused) {
        composer.startReplaceGroup(key);
        String text = StringResources_androidKt.stringResource(resId, resComposer, 0);
        composer.endReplaceGroup();
        return text;
    }

    /** A builder holding the five strings in order. */
    public static StringBuilder o(String first, String second, String third, String fourth, String fifth) {
        StringBuilder builder = new StringBuilder(first);
        builder.append(second);
        builder.append(third);
        builder.append(fourth);
        builder.append(fifth);
        return builder;
    }
}
