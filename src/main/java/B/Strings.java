package B;

/** A toString step that R8 outlined from the SDK's value classes, under the name the files call it by. */
public final class Strings {
    private Strings() {
    }

    /** Appends the value and the closing text, then returns the builder's text. */
    public static String appendWithSuffix(StringBuilder builder, String value, String end) {
        builder.append(value);
        builder.append(end);
        return builder.toString();
    }
}
