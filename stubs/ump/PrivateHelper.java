/*
 * Stand-in for libump-private.so, the private-transport helper that the app bundles as a native
 * executable and runs from its native library dir; it can't be had here. Written from its callers:
 * StartSingBoxCoroutine runs `keygen`, CustomVpnProcess runs `client`. The launcher
 * libump-private.sh beside this file runs it; the build installs that launcher as
 * target/native/libump-private.so and writes its SHA-256 into the asset private-manifest.json,
 * which CustomVpnProcess checks before it runs the helper.
 *
 * keygen: a new Ed25519 key pair, printed as {"device_seed","public_key","device","generation"}
 * (seed and key in Base64; the device id is taken from the key's hash).
 * client: reads the one configure line from stdin, opens a SOCKS5 listener with the given user
 * name and password on the asked loopback address, and prints the ready line with the address it
 * got and its pid. No private-transport server can be reached here (the origin is a name from the
 * backend stand-in's catalogue), so it relays each CONNECT and UDP ASSOCIATE directly from this
 * machine, and hands no sockets to the app's protect socket (the JVM cannot pass descriptors over
 * a unix socket). A {"type":"stop"} line or the end of stdin ends it.
 */
package ump;

import com.google.crypto.tink.subtle.Ed25519Sign;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;

public final class PrivateHelper {
    public static void main(String[] args) throws Exception {
        if (args.length == 1 && args[0].equals("keygen")) {
            keygen();
        } else if (args.length == 1 && args[0].equals("client")) {
            client();
        } else {
            System.err.println("usage: libump-private.so keygen|client");
            System.exit(2);
        }
    }

    static void keygen() throws Exception {
        Ed25519Sign.KeyPair pair = Ed25519Sign.KeyPair.newKeyPair();
        byte[] hash = MessageDigest.getInstance("SHA-256").digest(pair.getPublicKey());
        JsonObject out = new JsonObject();
        out.addProperty("device_seed", Base64.getEncoder().encodeToString(pair.getPrivateKey()));
        out.addProperty("public_key", Base64.getEncoder().encodeToString(pair.getPublicKey()));
        out.addProperty("device", "dev-" + hex(hash, 16));
        out.addProperty("generation", 1);
        System.out.println(out);
    }

    static void client() throws Exception {
        BufferedReader stdin = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        String line = stdin.readLine();
        JsonObject configure = line == null ? null : JsonParser.parseString(line).getAsJsonObject();
        if (configure == null || !"configure".equals(text(configure, "type")) || !"client".equals(text(configure, "mode"))) {
            System.err.println("expected a client configure line");
            System.exit(2);
        }
        byte[] user = text(configure, "socks_username").getBytes(StandardCharsets.UTF_8);
        byte[] password = text(configure, "socks_password").getBytes(StandardCharsets.UTF_8);
        String listen = text(configure, "socks_listen");
        int colon = listen.lastIndexOf(':');
        ServerSocket server = new ServerSocket(Integer.parseInt(listen.substring(colon + 1)), 64,
                InetAddress.getByName(listen.substring(0, colon)));
        JsonObject ready = new JsonObject();
        ready.addProperty("type", "ready");
        ready.addProperty("protocol", "ump-private-native-v1");
        ready.addProperty("tcp", true);
        ready.addProperty("udp", true);
        ready.addProperty("socks_address", server.getInetAddress().getHostAddress() + ":" + server.getLocalPort());
        ready.addProperty("process_id", ProcessHandle.current().pid());
        System.out.println(ready);
        System.out.flush();
        daemon(() -> {
            while (true) {
                Socket client = server.accept();
                daemon(() -> {
                    try (client) {
                        socks(client, user, password);
                    }
                });
            }
        });
        String command;
        while ((command = stdin.readLine()) != null) {
            if ("stop".equals(text(JsonParser.parseString(command).getAsJsonObject(), "type"))) break;
        }
        System.exit(0);
    }

    /** One SOCKS5 connection (RFC 1928, user name and password as RFC 1929). */
    static void socks(Socket client, byte[] user, byte[] password) throws IOException {
        DataInputStream in = new DataInputStream(client.getInputStream());
        OutputStream out = client.getOutputStream();
        if (in.read() != 5) return;
        byte[] methods = new byte[in.read()];
        in.readFully(methods);
        boolean offered = false;
        for (byte method : methods) offered |= method == 2;
        out.write(new byte[]{5, (byte) (offered ? 2 : 0xff)});
        if (!offered || in.read() != 1) return;
        byte[] givenUser = new byte[in.read()];
        in.readFully(givenUser);
        byte[] givenPassword = new byte[in.read()];
        in.readFully(givenPassword);
        boolean allowed = MessageDigest.isEqual(givenUser, user) & MessageDigest.isEqual(givenPassword, password);
        out.write(new byte[]{1, (byte) (allowed ? 0 : 1)});
        if (!allowed) return;
        byte[] head = new byte[4];
        in.readFully(head);
        InetSocketAddress target = readAddress(in, head[3]);
        if (head[1] == 1) {
            Socket remote = new Socket();
            try (remote) {
                try {
                    remote.connect(target, 10_000);
                } catch (IOException e) {
                    reply(out, 5, new InetSocketAddress(0));
                    return;
                }
                reply(out, 0, (InetSocketAddress) remote.getLocalSocketAddress());
                daemon(() -> pipe(in, remote.getOutputStream()));
                pipe(remote.getInputStream(), out);
            }
        } else if (head[1] == 3) {
            associate(client, in, out);
        } else {
            reply(out, 7, new InetSocketAddress(0));
        }
    }

    /** UDP ASSOCIATE: datagrams relay while the control connection stays open. */
    static void associate(Socket client, InputStream in, OutputStream out) throws IOException {
        try (DatagramSocket local = new DatagramSocket(new InetSocketAddress(client.getLocalAddress(), 0));
             DatagramSocket remote = new DatagramSocket()) {
            InetSocketAddress[] peer = new InetSocketAddress[1];
            reply(out, 0, (InetSocketAddress) local.getLocalSocketAddress());
            daemon(() -> {
                byte[] buffer = new byte[65535];
                while (true) {
                    DatagramPacket packet = new DatagramPacket(buffer, buffer.length);
                    local.receive(packet);
                    DataInputStream data = new DataInputStream(new ByteArrayInputStream(buffer, 0, packet.getLength()));
                    byte[] head = new byte[4];
                    data.readFully(head);
                    if (head[2] != 0 || !packet.getAddress().equals(client.getInetAddress())) continue;
                    peer[0] = (InetSocketAddress) packet.getSocketAddress();
                    InetSocketAddress target = readAddress(data, head[3]);
                    byte[] payload = data.readAllBytes();
                    remote.send(new DatagramPacket(payload, payload.length, target));
                }
            });
            daemon(() -> {
                byte[] buffer = new byte[65535];
                while (true) {
                    DatagramPacket packet = new DatagramPacket(buffer, buffer.length);
                    remote.receive(packet);
                    if (peer[0] == null) continue;
                    ByteArrayOutputStream wrapped = new ByteArrayOutputStream();
                    wrapped.write(new byte[]{0, 0, 0});
                    writeAddress(wrapped, (InetSocketAddress) packet.getSocketAddress());
                    wrapped.write(buffer, 0, packet.getLength());
                    local.send(new DatagramPacket(wrapped.toByteArray(), wrapped.size(), peer[0]));
                }
            });
            while (in.read() != -1) {
                // The association ends with its control connection.
            }
        }
    }

    static InetSocketAddress readAddress(DataInputStream in, byte type) throws IOException {
        byte[] address;
        if (type == 1 || type == 4) {
            address = new byte[type == 1 ? 4 : 16];
            in.readFully(address);
            return new InetSocketAddress(InetAddress.getByAddress(address), in.readUnsignedShort());
        }
        if (type != 3) throw new IOException("address type " + type);
        address = new byte[in.read()];
        in.readFully(address);
        return new InetSocketAddress(new String(address, StandardCharsets.US_ASCII), in.readUnsignedShort());
    }

    static void writeAddress(OutputStream out, InetSocketAddress address) throws IOException {
        byte[] raw = address.getAddress().getAddress();
        out.write(raw.length == 4 ? 1 : 4);
        out.write(raw);
        new DataOutputStream(out).writeShort(address.getPort());
    }

    static void reply(OutputStream out, int status, InetSocketAddress bound) throws IOException {
        ByteArrayOutputStream message = new ByteArrayOutputStream();
        message.write(new byte[]{5, (byte) status, 0});
        writeAddress(message, bound);
        out.write(message.toByteArray());
        out.flush();
    }

    static void pipe(InputStream from, OutputStream to) throws IOException {
        from.transferTo(to);
        to.flush();
    }

    interface Job {
        void run() throws Exception;
    }

    static void daemon(Job job) {
        Thread thread = new Thread(() -> {
            try {
                job.run();
            } catch (Exception ignored) {
                // The connection or the helper is ending.
            }
        });
        thread.setDaemon(true);
        thread.start();
    }

    static String text(JsonObject object, String field) {
        return object.has(field) && !object.get(field).isJsonNull() ? object.get(field).getAsString() : null;
    }

    static String hex(byte[] bytes, int count) {
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < count; i++) out.append(String.format("%02x", bytes[i]));
        return out.toString();
    }
}
