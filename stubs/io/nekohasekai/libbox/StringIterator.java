/*
 * Stand-in for sing-box's libbox (io.nekohasekai.libbox), the gomobile binding of the sing-box
 * engine, which is not served anywhere this project builds. It holds only the members the app
 * calls, written from those callers.
 */
package io.nekohasekai.libbox;

/** A string sequence handed across the binding; the app implements it for its package lists. */
public interface StringIterator {
    boolean hasNext();

    String next();
}
