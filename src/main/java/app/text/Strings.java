package app.text;

/** A string concatenation that R8 outlined from the state holder's log lines. */
public final class Strings {
    private Strings() {
    }

    public static String join(String first, String second, String third) {
        return first + second + third;
    }
}
