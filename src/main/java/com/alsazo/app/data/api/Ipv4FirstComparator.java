/*
 * BootstrapDns applies it to system-resolved addresses; each argument ranks 0 if it is an
 * Inet4Address, else 1.
 */
package com.alsazo.app.data.api;

import java.net.Inet4Address;
import java.util.Comparator;

// Orders IPv4 addresses before all others
public final class Ipv4FirstComparator implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        return a.a_2.y(!(first instanceof Inet4Address) ? 1 : 0, !(second instanceof Inet4Address) ? 1 : 0);
    }
}
