/*
 * Stand-in for sing-box's libbox (io.nekohasekai.libbox), the gomobile binding of the sing-box
 * engine, which is not served anywhere this project builds. It holds only the members the app
 * calls, written from those callers.
 */
package io.nekohasekai.libbox;

/** The tun inbound's options, as the engine passes them to PlatformInterface.openTun. */
public interface TunOptions {
    RoutePrefixIterator getInet4Address();

    RoutePrefixIterator getInet6Address();

    StringBox getDNSServerAddress();

    int getMTU();

    boolean getAutoRoute();

    RoutePrefixIterator getInet4RouteAddress();

    RoutePrefixIterator getInet6RouteAddress();

    RoutePrefixIterator getInet4RouteExcludeAddress();

    RoutePrefixIterator getInet6RouteExcludeAddress();

    RoutePrefixIterator getInet4RouteRange();

    RoutePrefixIterator getInet6RouteRange();

    StringIterator getIncludePackage();

    StringIterator getExcludePackage();
}
