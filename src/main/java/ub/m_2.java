package ub;

/**
 * The R8-outlined toString start under the name that the decompiled files call it by.
 */
public final class m_2 {
    private m_2() {
    }

    /** A builder holding the prefix, the value and the separator, in that order. */
    public static StringBuilder d(long value, String prefix, String separator) {
        StringBuilder builder = new StringBuilder(prefix);
        builder.append(value);
        builder.append(separator);
        return builder;
    }
}
