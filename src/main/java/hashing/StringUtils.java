package hashing;

/**
 * A step of a generated hashCode that R8 outlined from the app's value classes, under the name
 * that the decompiled files call it by.
 */
public final class StringUtils {
    private StringUtils() {
    }

    /** One data-class hash step for a Boolean field: (hash + field's hash) * factor. */
    public static int combineHash(int hash, int factor, boolean value) {
        return (hash + Boolean.hashCode(value)) * factor;
    }
}
