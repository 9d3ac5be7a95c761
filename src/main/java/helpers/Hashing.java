package helpers;

/**
 * Steps of generated hashCode and toString bodies that R8 outlined from the SDK's config classes,
 * under the name that the decompiled files call them by.
 */
public final class Hashing {
    private Hashing() {
    }

    /** One hash step for a long field: (hash + field's hash) * factor. */
    public static int mixHash(int hash, int factor, long value) {
        return (hash + Long.hashCode(value)) * factor;
    }

    /** Appends the value and the closing text, then returns the builder's text. */
    public static String appendAndFinish(StringBuilder builder, String value, String end) {
        builder.append(value);
        builder.append(end);
        return builder.toString();
    }
}
