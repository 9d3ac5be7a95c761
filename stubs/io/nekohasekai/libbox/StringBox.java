/*
 * Stand-in for sing-box's libbox (io.nekohasekai.libbox), the gomobile binding of the sing-box
 * engine, which is not served anywhere this project builds. It holds only the members the app
 * calls, written from those callers.
 */
package io.nekohasekai.libbox;

/** A boxed string value (the binding's optional string). */
public final class StringBox {
    private final String value;

    StringBox(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
