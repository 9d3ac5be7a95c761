package X3;

import java.nio.charset.Charset;

import kotlin.text.Charsets;

/** Kotlin's Charsets (kotlin.text) under the name that the decompiled SDK files call it by: a is UTF_8. */
public final class a_2 {
    public static final Charset a = Charsets.UTF_8;

    private a_2() {
    }
}
