package app.helpers;

/**
 * Steps of generated hashCode bodies and an id concatenation that R8 outlined from
 * the SDK's classes, under the name that the decompiled files call them by.
 */
public final class Helpers {
    private Helpers() {
    }

    /** One hash step for a boolean field: (hash + field's hash) * factor. */
    public static int combineHash(int hash, int factor, boolean value) {
        return (hash + Boolean.hashCode(value)) * factor;
    }

    /** The prefix followed by the number, e.g. "events-server/session#3". */
    public static String concatInt(int id, String prefix) {
        return prefix + id;
    }
}
