/*
 * Stand-in for sing-box's libbox (io.nekohasekai.libbox), the gomobile binding of the sing-box
 * engine, which is not served anywhere this project builds. It holds only the members the app
 * calls, written from those callers.
 */
package io.nekohasekai.libbox;

import java.math.BigInteger;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A parsed and checked config: the checks the engine makes before it starts (known types, unique
 * tags, every referenced tag declared, valid ports and prefixes), and the tun inbound's options.
 */
final class BoxConfig {
    /**
     * The engine accepts more inbound types than these, such as redirect, tproxy, shadowsocks,
     * vmess, trojan or vless inbounds. This stub rejects each of them as an unknown inbound type,
     * so a config that the real engine would start can fail to parse here.
     */
    private static final Set<String> INBOUND_TYPES = new HashSet<>(Arrays.asList(
            "tun", "mixed", "socks", "http", "direct"));
    /**
     * Outbound types that the engine also knows, such as ssh, shadowtls or hysteria, are missing
     * from this set. For them check throws "unknown outbound type" where the engine would accept
     * the config.
     */
    private static final Set<String> OUTBOUND_TYPES = new HashSet<>(Arrays.asList(
            "direct", "block", "dns", "selector", "urltest", "socks", "http", "vless", "vmess",
            "trojan", "shadowsocks", "hysteria2", "tuic"));
    private static final Set<String> ENDPOINT_TYPES = new HashSet<>(Arrays.asList("wireguard"));
    private static final Set<String> RULE_ACTIONS = new HashSet<>(Arrays.asList(
            "route", "sniff", "hijack-dns", "reject", "resolve", "route-options"));

    final JSONObject root;
    /** The tun inbound, or null when the config has none. */
    final JSONObject tun;
    final boolean autoDetectInterface;
    /** Outbounds that dial a remote server (they have a "server"), in declaration order. */
    final List<JSONObject> dialers = new ArrayList<>();

    private BoxConfig(JSONObject root, JSONObject tun, boolean autoDetectInterface) {
        this.root = root;
        this.tun = tun;
        this.autoDetectInterface = autoDetectInterface;
    }

    static BoxConfig parse(String content) {
        if (content == null || content.trim().isEmpty()) {
            throw new IllegalArgumentException("decode config: empty config");
        }
        try {
            return check(new JSONObject(content));
        } catch (JSONException e) {
            throw new IllegalArgumentException("decode config: " + e.getMessage(), e);
        }
    }

    private static BoxConfig check(JSONObject root) throws JSONException {
        Set<String> outboundTags = new HashSet<>();
        List<JSONObject> outbounds = objects(root, "outbounds");
        List<JSONObject> dialers = new ArrayList<>();
        for (int i = 0; i < outbounds.size(); i++) {
            JSONObject outbound = outbounds.get(i);
            String type = outbound.optString("type", "");
            if (!OUTBOUND_TYPES.contains(type)) {
                throw new IllegalArgumentException("outbounds[" + i + "]: unknown outbound type: " + type);
            }
            declare(outboundTags, outbound.optString("tag", ""), "outbounds[" + i + "]");
            if (outbound.has("server")) {
                checkServer(outbound, "outbounds[" + i + "]");
                dialers.add(outbound);
            }
            if ("vless".equals(type) && outbound.optString("uuid", "").isEmpty()) {
                throw new IllegalArgumentException("outbounds[" + i + "]: missing uuid");
            }
        }
        List<JSONObject> endpoints = objects(root, "endpoints");
        for (int i = 0; i < endpoints.size(); i++) {
            JSONObject endpoint = endpoints.get(i);
            String type = endpoint.optString("type", "");
            if (!ENDPOINT_TYPES.contains(type)) {
                throw new IllegalArgumentException("endpoints[" + i + "]: unknown endpoint type: " + type);
            }
            declare(outboundTags, endpoint.optString("tag", ""), "endpoints[" + i + "]");
        }
        // Group outbounds may only name declared outbounds, and their default must be one of them.
        for (JSONObject outbound : outbounds) {
            JSONArray members = outbound.optJSONArray("outbounds");
            if (members == null) {
                continue;
            }
            Set<String> named = new HashSet<>();
            for (int j = 0; j < members.length(); j++) {
                String member = members.getString(j);
                requireTag(outboundTags, member, "outbound " + outbound.optString("tag"));
                named.add(member);
            }
            String fallback = outbound.optString("default", "");
            if (!fallback.isEmpty() && !named.contains(fallback)) {
                throw new IllegalArgumentException("outbound " + outbound.optString("tag") + ": default outbound not found: " + fallback);
            }
        }
        JSONObject dns = root.optJSONObject("dns");
        if (dns != null) {
            Set<String> serverTags = new HashSet<>();
            List<JSONObject> servers = objects(dns, "servers");
            for (int i = 0; i < servers.size(); i++) {
                JSONObject server = servers.get(i);
                declare(serverTags, server.optString("tag", ""), "dns.servers[" + i + "]");
                if (server.has("detour")) {
                    requireTag(outboundTags, server.getString("detour"), "dns.servers[" + i + "].detour");
                }
            }
            if (dns.has("final")) {
                requireTag(serverTags, dns.getString("final"), "dns.final");
            }
        }
        JSONObject tun = null;
        List<JSONObject> inbounds = objects(root, "inbounds");
        Set<String> inboundTags = new HashSet<>();
        for (int i = 0; i < inbounds.size(); i++) {
            JSONObject inbound = inbounds.get(i);
            String type = inbound.optString("type", "");
            if (!INBOUND_TYPES.contains(type)) {
                throw new IllegalArgumentException("inbounds[" + i + "]: unknown inbound type: " + type);
            }
            declare(inboundTags, inbound.optString("tag", ""), "inbounds[" + i + "]");
            if ("tun".equals(type)) {
                if (tun != null) {
                    throw new IllegalArgumentException("inbounds[" + i + "]: only one tun inbound is allowed");
                }
                for (String prefix : strings(inbound, "address")) {
                    RoutePrefix.parse(prefix);
                }
                for (String prefix : strings(inbound, "route_address")) {
                    RoutePrefix.parse(prefix);
                }
                for (String prefix : strings(inbound, "route_exclude_address")) {
                    RoutePrefix.parse(prefix);
                }
                int mtu = inbound.optInt("mtu", 9000);
                if (mtu <= 0 || mtu > 65535) {
                    throw new IllegalArgumentException("inbounds[" + i + "]: invalid mtu " + mtu);
                }
                tun = inbound;
            }
        }
        boolean autoDetect = false;
        JSONObject route = root.optJSONObject("route");
        if (route != null) {
            autoDetect = route.optBoolean("auto_detect_interface", false);
            if (route.has("final")) {
                requireTag(outboundTags, route.getString("final"), "route.final");
            }
            List<JSONObject> rules = objects(route, "rules");
            for (int i = 0; i < rules.size(); i++) {
                JSONObject rule = rules.get(i);
                String action = rule.optString("action", "route");
                if (!RULE_ACTIONS.contains(action)) {
                    throw new IllegalArgumentException("route.rules[" + i + "]: unknown rule action: " + action);
                }
                if ("route".equals(action)) {
                    requireTag(outboundTags, rule.optString("outbound", ""), "route.rules[" + i + "].outbound");
                }
            }
        }
        BoxConfig config = new BoxConfig(root, tun, autoDetect);
        config.dialers.addAll(dialers);
        return config;
    }

    private static void checkServer(JSONObject outbound, String where) throws JSONException {
        if (outbound.getString("server").trim().isEmpty()) {
            throw new IllegalArgumentException(where + ": missing server address");
        }
        int port = outbound.optInt("server_port", 0);
        if (port < 1 || port > 65535) {
            throw new IllegalArgumentException(where + ": invalid server port " + port);
        }
    }

    private static void declare(Set<String> tags, String tag, String where) {
        if (!tag.isEmpty() && !tags.add(tag)) {
            throw new IllegalArgumentException(where + ": duplicate tag: " + tag);
        }
    }

    private static void requireTag(Set<String> tags, String tag, String where) {
        if (!tags.contains(tag)) {
            throw new IllegalArgumentException(where + ": outbound not found: " + tag);
        }
    }

    /** An array of objects; a missing key is an empty list. */
    private static List<JSONObject> objects(JSONObject parent, String key) throws JSONException {
        List<JSONObject> list = new ArrayList<>();
        if (!parent.has(key) || parent.isNull(key)) {
            return list;
        }
        JSONArray array = parent.getJSONArray(key);
        for (int i = 0; i < array.length(); i++) {
            list.add(array.getJSONObject(i));
        }
        return list;
    }

    /** A string list; the engine also accepts a single string in place of a list. */
    static List<String> strings(JSONObject parent, String key) throws JSONException {
        List<String> list = new ArrayList<>();
        if (!parent.has(key) || parent.isNull(key)) {
            return list;
        }
        Object value = parent.get(key);
        if (value instanceof JSONArray) {
            JSONArray array = (JSONArray) value;
            for (int i = 0; i < array.length(); i++) {
                list.add(array.getString(i));
            }
        } else {
            list.add(String.valueOf(value));
        }
        return list;
    }

    /** The tun inbound's options, with the override's package lists in place of the config's. */
    TunOptions tunOptions(OverrideOptions override) {
        try {
            JSONObject inbound = tun;
            List<RoutePrefix> inet4 = new ArrayList<>();
            List<RoutePrefix> inet6 = new ArrayList<>();
            split(strings(inbound, "address"), inet4, inet6);
            List<RoutePrefix> route4 = new ArrayList<>();
            List<RoutePrefix> route6 = new ArrayList<>();
            split(strings(inbound, "route_address"), route4, route6);
            List<RoutePrefix> exclude4 = new ArrayList<>();
            List<RoutePrefix> exclude6 = new ArrayList<>();
            split(strings(inbound, "route_exclude_address"), exclude4, exclude6);
            List<String> include = strings(inbound, "include_package");
            List<String> exclude = strings(inbound, "exclude_package");
            if (override != null && override.getIncludePackage() != null) {
                include = drain(override.getIncludePackage());
            }
            if (override != null && override.getExcludePackage() != null) {
                exclude = drain(override.getExcludePackage());
            }
            // The engine answers DNS on the address after the tun's own (172.19.0.1/30 gives
            // 172.19.0.2), where its DNS hijack listens.
            String dns = null;
            if (!inet4.isEmpty()) {
                dns = next(inet4.get(0).address());
            } else if (!inet6.isEmpty()) {
                dns = next(inet6.get(0).address());
            }
            return new Options(inet4, inet6, dns, inbound.optInt("mtu", 9000),
                    inbound.optBoolean("auto_route", false), route4, route6, exclude4, exclude6,
                    ranges(route4, exclude4, !inet4.isEmpty(), 32), ranges(route6, exclude6, !inet6.isEmpty(), 128),
                    include, exclude);
        } catch (JSONException e) {
            throw new IllegalArgumentException("tun inbound: " + e.getMessage(), e);
        }
    }

    private static List<String> drain(StringIterator iterator) {
        List<String> list = new ArrayList<>();
        while (iterator.hasNext()) {
            list.add(iterator.next());
        }
        return list;
    }

    private static void split(List<String> values, List<RoutePrefix> inet4, List<RoutePrefix> inet6) {
        for (String value : values) {
            RoutePrefix prefix = RoutePrefix.parse(value);
            (prefix.isIPv4() ? inet4 : inet6).add(prefix);
        }
    }

    private static String next(String address) {
        try {
            byte[] bytes = InetAddress.getByName(address).getAddress();
            BigInteger value = new BigInteger(1, bytes).add(BigInteger.ONE);
            return InetAddress.getByAddress(toBytes(value, bytes.length)).getHostAddress();
        } catch (Exception e) {
            throw new IllegalArgumentException("invalid address: " + address, e);
        }
    }

    /**
     * The routes to install where the platform cannot exclude routes itself: the route addresses
     * (or the whole family when there are none and the tun has an address of it) less the excluded
     * ones, as the smallest set of prefixes.
     */
    private static List<RoutePrefix> ranges(List<RoutePrefix> routes, List<RoutePrefix> excludes,
                                            boolean hasFamily, int bits) {
        List<BigInteger[]> spans = new ArrayList<>();
        if (routes.isEmpty()) {
            if (hasFamily) {
                spans.add(new BigInteger[]{BigInteger.ZERO, BigInteger.ONE.shiftLeft(bits).subtract(BigInteger.ONE)});
            }
        } else {
            for (RoutePrefix route : routes) {
                spans.add(span(route, bits));
            }
        }
        for (RoutePrefix excluded : excludes) {
            BigInteger[] cut = span(excluded, bits);
            List<BigInteger[]> kept = new ArrayList<>();
            for (BigInteger[] s : spans) {
                if (cut[1].compareTo(s[0]) < 0 || cut[0].compareTo(s[1]) > 0) {
                    kept.add(s);
                    continue;
                }
                if (cut[0].compareTo(s[0]) > 0) {
                    kept.add(new BigInteger[]{s[0], cut[0].subtract(BigInteger.ONE)});
                }
                if (cut[1].compareTo(s[1]) < 0) {
                    kept.add(new BigInteger[]{cut[1].add(BigInteger.ONE), s[1]});
                }
            }
            spans = kept;
        }
        List<RoutePrefix> prefixes = new ArrayList<>();
        for (BigInteger[] s : spans) {
            BigInteger start = s[0];
            while (start.compareTo(s[1]) <= 0) {
                // The largest aligned block that starts here and stays inside the span.
                int size = start.signum() == 0 ? bits : start.getLowestSetBit();
                while (size > 0 && start.add(BigInteger.ONE.shiftLeft(size)).subtract(BigInteger.ONE).compareTo(s[1]) > 0) {
                    size--;
                }
                prefixes.add(new RoutePrefix(address(start, bits), bits - size));
                start = start.add(BigInteger.ONE.shiftLeft(size));
            }
        }
        return prefixes;
    }

    private static BigInteger[] span(RoutePrefix prefix, int bits) {
        try {
            BigInteger value = new BigInteger(1, InetAddress.getByName(prefix.address()).getAddress());
            BigInteger size = BigInteger.ONE.shiftLeft(bits - prefix.prefix());
            BigInteger first = value.subtract(value.mod(size));
            return new BigInteger[]{first, first.add(size).subtract(BigInteger.ONE)};
        } catch (Exception e) {
            throw new IllegalArgumentException("invalid prefix: " + prefix, e);
        }
    }

    private static String address(BigInteger value, int bits) {
        try {
            return InetAddress.getByAddress(toBytes(value, bits / 8)).getHostAddress();
        } catch (Exception e) {
            throw new IllegalArgumentException(e);
        }
    }

    private static byte[] toBytes(BigInteger value, int length) {
        byte[] raw = value.toByteArray();
        byte[] bytes = new byte[length];
        int copy = Math.min(raw.length, length);
        System.arraycopy(raw, raw.length - copy, bytes, length - copy, copy);
        return bytes;
    }

    private static final class Options implements TunOptions {
        private final List<RoutePrefix> inet4;
        private final List<RoutePrefix> inet6;
        private final String dns;
        private final int mtu;
        private final boolean autoRoute;
        private final List<RoutePrefix> route4;
        private final List<RoutePrefix> route6;
        private final List<RoutePrefix> exclude4;
        private final List<RoutePrefix> exclude6;
        private final List<RoutePrefix> range4;
        private final List<RoutePrefix> range6;
        private final List<String> includePackages;
        private final List<String> excludePackages;

        Options(List<RoutePrefix> inet4, List<RoutePrefix> inet6, String dns, int mtu, boolean autoRoute,
                List<RoutePrefix> route4, List<RoutePrefix> route6, List<RoutePrefix> exclude4,
                List<RoutePrefix> exclude6, List<RoutePrefix> range4, List<RoutePrefix> range6,
                List<String> includePackages, List<String> excludePackages) {
            this.inet4 = inet4;
            this.inet6 = inet6;
            this.dns = dns;
            this.mtu = mtu;
            this.autoRoute = autoRoute;
            this.route4 = route4;
            this.route6 = route6;
            this.exclude4 = exclude4;
            this.exclude6 = exclude6;
            this.range4 = range4;
            this.range6 = range6;
            this.includePackages = includePackages;
            this.excludePackages = excludePackages;
        }

        @Override public RoutePrefixIterator getInet4Address() { return prefixes(inet4); }
        @Override public RoutePrefixIterator getInet6Address() { return prefixes(inet6); }
        @Override public StringBox getDNSServerAddress() {
            if (dns == null) {
                throw new IllegalStateException("no tun address to serve DNS on");
            }
            return new StringBox(dns);
        }
        @Override public int getMTU() { return mtu; }
        @Override public boolean getAutoRoute() { return autoRoute; }
        @Override public RoutePrefixIterator getInet4RouteAddress() { return prefixes(route4); }
        @Override public RoutePrefixIterator getInet6RouteAddress() { return prefixes(route6); }
        @Override public RoutePrefixIterator getInet4RouteExcludeAddress() { return prefixes(exclude4); }
        @Override public RoutePrefixIterator getInet6RouteExcludeAddress() { return prefixes(exclude6); }
        @Override public RoutePrefixIterator getInet4RouteRange() { return prefixes(range4); }
        @Override public RoutePrefixIterator getInet6RouteRange() { return prefixes(range6); }
        @Override public StringIterator getIncludePackage() { return strings(includePackages); }
        @Override public StringIterator getExcludePackage() { return strings(excludePackages); }

        private static RoutePrefixIterator prefixes(List<RoutePrefix> list) {
            Iterator<RoutePrefix> it = list.iterator();
            return new RoutePrefixIterator() {
                @Override public boolean hasNext() { return it.hasNext(); }
                @Override public RoutePrefix next() { return it.next(); }
            };
        }

        private static StringIterator strings(List<String> list) {
            Iterator<String> it = list.iterator();
            return new StringIterator() {
                @Override public boolean hasNext() { return it.hasNext(); }
                @Override public String next() { return it.next(); }
            };
        }
    }
}
