package util;

/**
 * The hash steps that R8 outlined from the app's data classes under the name that the decompiled
 * files call them by.
 */
public final class HashUtils {
    private HashUtils() {
    }

    /** One step of a data-class hashCode: adds the int field's hash to the running value, then multiplies. */
    public static int combine(int value, int running, int multiplier) {
        return (running + Integer.hashCode(value)) * multiplier;
    }
}
