/*
 * STAND-IN for the OpenVPN 3 core (its Java binding net.openvpn.ovpn3 over the native ovpn3
 * library), which can't be had here. It is not OpenVPN: it moves no traffic and talks to no server.
 * It checks the config that it is given as the core would (a client config, a tun device, a remote
 * with host, port and protocol, a CA, a certificate and key that come together), then drives the
 * session's tun builder as the core does once a server has pushed its settings (a fixed address
 * 10.8.0.2/24 behind gateway 10.8.0.1, the default route, that DNS server, MTU 1500), and reports
 * CONNECTED; stop() ends the session with DISCONNECTED. pause() and resume() report PAUSE and
 * RESUME.
 */
package net.openvpn.ovpn3;

import java.util.HashSet;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.CountDownLatch;

public class ClientAPI_OpenVPNClient {
    private static final Set<String> PROTOCOLS = Set.of("udp", "udp4", "udp6", "tcp", "tcp4", "tcp6", "tcp-client");

    private String content = "";
    private final CountDownLatch stopped = new CountDownLatch(1);

    /** Checks the config and keeps it for connect(). */
    public ClientAPI_EvalConfig eval_config(ClientAPI_Config config) {
        content = config.getContent() == null ? "" : config.getContent();
        return evaluate(content);
    }

    /** Runs the session on the calling thread until stop() or a failure. */
    public ClientAPI_Status connect() {
        ClientAPI_EvalConfig eval = evaluate(content);
        if (eval.getError()) {
            event("DISCONNECTED", eval.getMessage(), true);
            return new ClientAPI_Status(true, eval.getMessage());
        }
        event("CONNECTING", eval.getRemoteHost() + ":" + eval.getRemotePort() + " (" + eval.getRemoteProto() + ")", false);
        log(new ClientAPI_LogInfo("Contacting " + eval.getRemoteHost() + ":" + eval.getRemotePort() + " via " + eval.getRemoteProto()));
        // What a server pushes, applied through the session's tun builder in the core's order.
        boolean built = tun_builder_new()
                && tun_builder_set_remote_address(eval.getRemoteHost(), false)
                && tun_builder_add_address("10.8.0.2", 24, "10.8.0.1", false, false)
                && tun_builder_add_route("0.0.0.0", 0, -1, false)
                && tun_builder_add_dns_server("10.8.0.1", false)
                && tun_builder_set_mtu(1500)
                && tun_builder_set_session_name(eval.getRemoteHost());
        if (!built) {
            event("DISCONNECTED", "tun builder refused the settings", true);
            return new ClientAPI_Status(true, "tun builder refused the settings");
        }
        int fd = tun_builder_establish();
        if (fd < 0) {
            event("DISCONNECTED", "tun establish failed", true);
            return new ClientAPI_Status(true, "tun establish failed");
        }
        event("CONNECTED", eval.getRemoteHost() + ":" + eval.getRemotePort() + " (" + eval.getRemoteProto() + ") tun 10.8.0.2/24", false);
        try {
            stopped.await();
        } catch (InterruptedException interrupted) {
            Thread.currentThread().interrupt();
        }
        event("DISCONNECTED", "", false);
        return new ClientAPI_Status(false, "");
    }

    public void stop() {
        stopped.countDown();
    }

    public void pause(String reason) {
        event("PAUSE", reason, false);
    }

    public void resume() {
        event("RESUME", "", false);
    }

    private void event(String name, String info, boolean error) {
        event(new ClientAPI_Event(name, info, error));
    }

    private static ClientAPI_EvalConfig evaluate(String content) {
        Set<String> directives = new HashSet<>();
        Set<String> blocks = new HashSet<>();
        String[] remote = null;
        String dev = null;
        String openBlock = null;
        for (String raw : content.split("\n")) {
            String line = raw.trim();
            if (openBlock != null) {
                if (line.equals("</" + openBlock + ">")) {
                    blocks.add(openBlock);
                    openBlock = null;
                }
                continue;
            }
            if (line.isEmpty() || line.startsWith("#") || line.startsWith(";")) {
                continue;
            }
            if (line.startsWith("<") && line.endsWith(">") && !line.startsWith("</")) {
                openBlock = line.substring(1, line.length() - 1);
                continue;
            }
            String[] words = line.split("\\s+");
            String name = words[0].toLowerCase(Locale.ROOT);
            directives.add(name);
            if (name.equals("remote")) {
                remote = words;
            } else if (name.equals("dev") && words.length > 1) {
                dev = words[1];
            }
        }
        if (openBlock != null) {
            return refused("inline block <" + openBlock + "> is not closed");
        }
        if (!directives.contains("client")) {
            return refused("not a client config");
        }
        if (dev == null || !dev.startsWith("tun")) {
            return refused("only a tun device is supported");
        }
        if (remote == null || remote.length < 2 || remote[1].equals("null") || remote[1].isEmpty()) {
            return refused("no remote host");
        }
        String port = remote.length > 2 ? remote[2] : "1194";
        int portNumber;
        try {
            portNumber = Integer.parseInt(port);
        } catch (NumberFormatException notNumber) {
            return refused("bad remote port " + port);
        }
        if (portNumber < 1 || portNumber > 65535) {
            return refused("bad remote port " + port);
        }
        String proto = remote.length > 3 ? remote[3].toLowerCase(Locale.ROOT) : "udp";
        if (!PROTOCOLS.contains(proto)) {
            return refused("bad remote protocol " + proto);
        }
        if (!blocks.contains("ca")) {
            return refused("no CA certificate");
        }
        if (blocks.contains("cert") != blocks.contains("key")) {
            return refused("a client certificate needs its key");
        }
        return new ClientAPI_EvalConfig(false, "", remote[1], port, proto);
    }

    private static ClientAPI_EvalConfig refused(String message) {
        return new ClientAPI_EvalConfig(true, message, null, null, null);
    }

    // The session's callbacks; the app's session overrides them.

    public boolean tun_builder_new() {
        return false;
    }

    public boolean tun_builder_set_remote_address(String address, boolean ipv6) {
        return false;
    }

    public boolean tun_builder_add_address(String address, int prefixLength, String gateway, boolean ipv6, boolean net30) {
        return false;
    }

    public boolean tun_builder_add_route(String address, int prefixLength, int metric, boolean ipv6) {
        return false;
    }

    public boolean tun_builder_add_dns_server(String address, boolean ipv6) {
        return false;
    }

    public boolean tun_builder_set_mtu(int mtu) {
        return false;
    }

    public boolean tun_builder_set_session_name(String name) {
        return false;
    }

    public int tun_builder_establish() {
        return -1;
    }

    public void event(ClientAPI_Event event) {
    }

    public void log(ClientAPI_LogInfo info) {
    }
}
