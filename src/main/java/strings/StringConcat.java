package strings;

/**
 * The R8-outlined three-part string concatenation, under the name that the decompiled files call
 * it by.
 */
public final class StringConcat {
    private StringConcat() {
    }

    public static String concat(String first, String second, String third) {
        return first + second + third;
    }
}
