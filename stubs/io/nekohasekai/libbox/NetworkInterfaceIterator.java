/*
 * Stand-in for sing-box's libbox (io.nekohasekai.libbox), the gomobile binding of the sing-box
 * engine, which is not served anywhere this project builds. It holds only the members the app
 * calls, written from those callers.
 */
package io.nekohasekai.libbox;

/** Iterator over the platform's network interfaces; the app implements it. */
public interface NetworkInterfaceIterator {
    boolean hasNext();

    NetworkInterface next();
}
