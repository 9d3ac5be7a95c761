/*
 * Enumerates bridge kinds, each carrying a lowercase label that toString returns instead of the
 * constant name.
 */
package webtype;

public enum BridgeType {
    NATIVE("native"),
    JAVASCRIPT("javascript"),
    NONE("none");

    public final String type;

    BridgeType(String type) {
        this.type = type;
    }

    @Override
    public final String toString() {
        return type;
    }
}
