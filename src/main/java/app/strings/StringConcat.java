package app.strings;

/** A string concatenation that R8 outlined from the SDK's log lines, under the name the files call it by. */
public final class StringConcat {
    private StringConcat() {
    }

    public static String concat(String first, String second, String third) {
        return first + second + third;
    }
}
