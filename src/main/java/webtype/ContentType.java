/*
 * Enumerates content kinds, each carrying a lowercase label that toString returns instead of the
 * constant name.
 */
package webtype;

public enum ContentType {

    HTML("html"),
    NATIVE("native"),
    JAVASCRIPT("javascript");

    public final String type;

    ContentType(String type) {
        this.type = type;
    }

    @Override
    public final String toString() {
        return type;
    }
}
