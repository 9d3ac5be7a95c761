package numeric;

/** A hash step that R8 outlined from the SDK's value classes, under the name the files call it by. */
public final class HashHelper {
    private HashHelper() {
    }

    /** One hash step for an int field: (hash + value) * factor. */
    public static int combineInt(int value, int hash, int factor) {
        return (hash + Integer.hashCode(value)) * factor;
    }
}
