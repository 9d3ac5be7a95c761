package app.format;

/** A message with a number in it, outlined by R8 from the state holder's checks. */
public final class Messages {
    private Messages() {
    }

    public static String format(int value, String prefix, String suffix) {
        return prefix + value + suffix;
    }
}
