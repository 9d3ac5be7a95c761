/*
 * Builds a sing-box JSON configuration for a server and serialises it with one shared Gson
 * instance. buildServerConfig chooses between two outbounds. A local SOCKS proxy outbound is used
 * whenever a custom endpoint is passed; otherwise a VLESS Reality outbound is built from the
 * server's Reality settings, with each required text checked through requireText. Both paths hand
 * their outbound to buildConfig, which assembles the log, DNS, TUN inbound, outbounds, endpoints
 * and route sections around it.
 */
package com.alsazo.app.vpn;

import kotlin.Pair;
import builders.RuleList;
import collections.CollectionUtils;
import collections.DefaultProtocol;
import collections.MapUtils;
import com.google.gson.Gson;
import com.alsazo.app.data.model.RealityServerConfig;
import com.alsazo.app.data.model.Server;
import app.vpn.ui.VpnUiKt;
import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public abstract class SingBoxConfig {

    public static final Gson gson = new Gson();

    public static String buildServerConfig(Server server, CustomVpnEndpoint proxy) {
        if (proxy != null) {
            VpnUiKt.checkServer(server);
            return gson.toJson(buildConfig(VpnUiKt.wrapInList("private-out"), "private-out", VpnUiKt.wrapInList(MapUtils.mapOf(
                    new Pair<>("type", "socks"), new Pair<>("tag", "private-out"),
                    new Pair<>("server", "127.0.0.1"), new Pair<>("server_port", proxy.port),
                    new Pair<>("version", "5"), new Pair<>("username", proxy.username),
                    new Pair<>("password", proxy.password)
            )), DefaultProtocol.INSTANCE, true, false));
        }
        // Without a proxy, a server with a private transport is rejected, as is one whose Reality
        // settings are missing or disabled.
        if (server.getPrivateTransport() != null) throw new IllegalArgumentException("Custom VPN requires its protected helper");
        RealityServerConfig reality = server.getReality();
        if (reality == null || !reality.getEnabled()) reality = null;
        if (reality == null) throw new IllegalArgumentException("Enhanced connection details are missing. Refresh the server list, or sign in again if this continues.");

        String host = requireText(server.getHostname(), "Enhanced endpoint");
        String uuid = requireText(reality.getUuid(), "Enhanced account");
        String publicKey = requireText(reality.getPublicKey(), "Enhanced public key");
        String serverName = requireText(reality.getServerName(), "Enhanced server name");
        int portNumber = reality.getPort();
        // Only 1 to 65535 is accepted; port 0 or 65536 throws IllegalStateException rather than
        // the IllegalArgumentException used for text fields.
        Integer port = 1 <= portNumber && portNumber < 65536 ? portNumber : null;
        if (port == null) throw new IllegalStateException("Invalid Enhanced server port");
        // Fingerprint and short id skip requireText: a null or blank fingerprint becomes chrome,
        // and a null short id becomes an empty string.
        String fingerprint = reality.getFingerprint();
        String shortId = reality.getShortId();

        return gson.toJson(buildConfig(
                VpnUiKt.wrapInList("reality-out"), "reality-out",
                VpnUiKt.wrapInList(MapUtils.mapOf(
                        new Pair<>("type", "vless"), new Pair<>("tag", "reality-out"),
                        new Pair<>("server", host), new Pair<>("server_port", port),
                        new Pair<>("uuid", uuid), new Pair<>("flow", "xtls-rprx-vision"),
                        new Pair<>("tls", MapUtils.mapOf(
                                new Pair<>("enabled", true), new Pair<>("server_name", serverName),
                                new Pair<>("utls", MapUtils.mapOf(
                                        new Pair<>("enabled", true), new Pair<>("fingerprint",
                                                fingerprint == null || StringsKt.isBlank(fingerprint) ? "chrome" : fingerprint
                                        ))
                                ),
                                new Pair<>("reality", MapUtils.mapOf(
                                        new Pair<>("enabled", true), new Pair<>("public_key", publicKey),
                                        new Pair<>("short_id", shortId == null ? "" : shortId)
                                ))
                        ))
                )),
                DefaultProtocol.INSTANCE, true, false
        ));
    }

    /* Trims the value and rejects empty, over-long or line-breaking text. */
    public static String requireText(String value, String label) {
        // Example: "  abc  " returns "abc". Null or blank input becomes empty and fails, and 256
        // characters fail. A line break inside the text fails, though one at either end is removed
        // by the trim first.
        String text = value != null ? StringsKt.trim(value).toString() : null;
        if (text == null) {
            text = "";
        }
        int length = text.length();
        if (length != 0 && length <= 255) {
            boolean valid = true;
            for (int i = 0; i < length; i++) {
                char ch = text.charAt(i);
                if (ch == '\r' || ch == '\n' || ch == '\0') {
                    valid = false;
                    break;
                }
            }
            if (valid) {
                return text;
            }
        }
        throw new IllegalArgumentException("Missing or invalid ".concat(label));
    }

    /**
     * useProxy wraps the tunnel outbound in a selector tagged proxy, whose default is
     * tunnelOutbound. routeIcmp adds a rule that sends ICMP to wg-out, a tag this method does not
     * declare itself.
     */
    public static LinkedHashMap buildConfig(List proxyTags, String tunnelOutbound, List declaredOutbounds, List extraMaps, boolean useProxy, boolean routeIcmp) {
        List outboundListBuilder = new ArrayList();
        // Example: useProxy true gives the tag proxy, and false gives tunnelOutbound directly; the
        // DNS detour and the route final both use this tag.
        String outboundTag = useProxy ? "proxy" : tunnelOutbound;
        if (useProxy) {
            outboundListBuilder.add(MapUtils.mapOf(
                    new Pair<>("type", "selector"),
                    new Pair<>("tag", outboundTag),
                    new Pair<>("outbounds", proxyTags),
                    new Pair<>("default", tunnelOutbound)
            ));
        }

        CollectionUtils.addAll(declaredOutbounds, outboundListBuilder);
        // A direct outbound with a 5s connect timeout is always added last.
        outboundListBuilder.add(MapUtils.mapOf(
                new Pair<>("type", "direct"),
                new Pair<>("tag", "direct"),
                new Pair<>("connect_timeout", "5s")
        ));

        Pair<String, Object> log = new Pair<>("log", MapUtils.mapOf(
                new Pair<>("level", "warn"),
                new Pair<>("timestamp", true)
        ));
        Pair<String, Object> dnsPair = new Pair<>("dns", MapUtils.mapOf(
                new Pair<>("servers", VpnUiKt.wrapInList(MapUtils.mapOf(
                        new Pair<>("tag", "remote-dns"),
                        new Pair<>("address", "https://1.1.1.1/dns-query"),
                        new Pair<>("detour", outboundTag)
                ))),
                new Pair<>("final", "remote-dns"),
                new Pair<>("strategy", "prefer_ipv4")
        ));
        // TUN inbound with a fixed /30 address, MTU 1280, automatic strict routing and the gvisor
        // stack.
        Pair<String, Object> inboundsPair = new Pair<>("inbounds", VpnUiKt.wrapInList(MapUtils.mapOf(
                new Pair<>("type", "tun"),
                new Pair<>("tag", "tun-in"),
                new Pair<>("interface_name", "uvm-tun"),
                new Pair<>("address", VpnUiKt.wrapInList("172.19.0.1/30")),
                new Pair<>("mtu", 1280),
                new Pair<>("auto_route", true),
                new Pair<>("strict_route", true),
                new Pair<>("stack", "gvisor")
        )));
        Pair<String, Object> outboundsPair = new Pair<>("outbounds", outboundListBuilder);
        Pair<String, Object> endpointsPair = new Pair<>("endpoints", extraMaps);
        Pair<String, Object> autoDetectPair = new Pair<>("auto_detect_interface", true);
        Pair<String, Object> finalPair = new Pair<>("final", outboundTag);
        RuleList rules = new RuleList(10);
        // Rule order matters: the optional ICMP rule comes first, then sniff, which detects
        // protocols, before the rule that hijacks DNS traffic.
        if (routeIcmp) {
            rules.add(MapUtils.mapOf(new Pair<>("network", "icmp"), new Pair<>("action", "route"), new Pair<>("outbound", "wg-out")));
        }
        rules.add(MapUtils.mapOf(new Pair<>("action", "sniff")));
        rules.add(MapUtils.mapOf(
                new Pair<>("protocol", "dns"),
                new Pair<>("action", "hijack-dns")
        ));

        Pair<String, Object> routePair = new Pair<>("route", MapUtils.mapOf(
                autoDetectPair,
                finalPair,
                new Pair<>("rules", VpnUiKt.finalizeOrEmpty(rules))
        ));
        // The result is a LinkedHashMap, so Gson emits the top-level keys in this order.
        return MapUtils.mapOf(
                log,
                dnsPair,
                inboundsPair,
                outboundsPair,
                endpointsPair,
                routePair
        );
    }
}
