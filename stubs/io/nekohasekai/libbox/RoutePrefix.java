/*
 * Stand-in for sing-box's libbox (io.nekohasekai.libbox), the gomobile binding of the sing-box
 * engine, which is not served anywhere this project builds. It holds only the members the app
 * calls, written from those callers.
 */
package io.nekohasekai.libbox;

import java.net.InetAddress;

/** One address prefix such as 172.19.0.1/30, as the engine hands it to openTun. */
public final class RoutePrefix {
    private final String address;
    private final int prefix;

    RoutePrefix(String address, int prefix) {
        this.address = address;
        this.prefix = prefix;
    }

    /** Parses "address/prefix"; a bare address is a host prefix (/32 or /128). */
    static RoutePrefix parse(String text) {
        String value = text.trim();
        int slash = value.indexOf('/');
        String host = slash < 0 ? value : value.substring(0, slash);
        InetAddress parsed;
        try {
            parsed = InetAddress.getByName(host);
        } catch (Exception e) {
            throw new IllegalArgumentException("invalid prefix: " + text, e);
        }
        int bits = parsed.getAddress().length * 8;
        int length = slash < 0 ? bits : Integer.parseInt(value.substring(slash + 1).trim());
        if (length < 0 || length > bits) {
            throw new IllegalArgumentException("invalid prefix length: " + text);
        }
        return new RoutePrefix(parsed.getHostAddress(), length);
    }

    public String address() {
        return address;
    }

    public int prefix() {
        return prefix;
    }

    boolean isIPv4() {
        return address.indexOf(':') < 0;
    }

    @Override
    public String toString() {
        return address + "/" + prefix;
    }
}
