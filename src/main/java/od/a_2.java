package od;

import java.nio.charset.Charset;

import kotlin.text.Charsets;

/**
 * The Kotlin runtime's Charsets under the name that the decompiled files call it by.
 */
public final class a_2 {
    public static final Charset a = Charsets.UTF_8;

    private a_2() {
    }
}
