package text;

/**
 * The R8-outlined message concatenations of the serializers, under the name that the decompiled
 * files call them by.
 */
public final class Texts {
    private Texts() {
    }

    /** The message followed by the number, e.g. "Unknown index 3". */
    public static String messageWith(int value, String message) {
        return message + value;
    }
}
