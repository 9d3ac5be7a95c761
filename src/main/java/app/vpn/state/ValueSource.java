/*
 * Function1 that is also Readable, adding a get lookup and refresh.
 */
package app.vpn.state;

public interface ValueSource extends kotlin.jvm.functions.Function1, Readable {
    Object get(Object obj);

    void refresh();
}
