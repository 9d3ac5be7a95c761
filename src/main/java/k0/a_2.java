package k0;

/**
 * An R8-outlined string concatenation under the name that the decompiled files call it by.
 */
public final class a_2 {
    private a_2() {
    }

    /** The two texts joined; a null second one reads "null". */
    public static String e(String first, String second) {
        return first + second;
    }
}
