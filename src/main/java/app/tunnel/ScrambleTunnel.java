/*
 * Seals outgoing datagrams into AES-256-GCM packets and opens incoming ones, using a key derived
 * once in the constructor from the scramble key with HMAC-SHA256. seal splits data into fragments
 * of at most 900 bytes and hands each to sealChunk, which adds the plaintext header and random
 * padding, encrypts under a fresh nonce and frames the result. openChunk checks that framing,
 * decrypts and returns the fields as an OpenedChunk. start binds a listen socket and a connected
 * socket on loopback and runs two ScrambleRelayLoop threads over them; stop closes the sockets,
 * waits for the threads and clears the shared fields.
 */
package app.tunnel;

import java.net.DatagramSocket;
import java.net.InetSocketAddress;
import java.net.SocketException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.Mac;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import kotlin.collections.CollectionsKt;
import kotlin.concurrent.ThreadsKt;

// Wire format: nonce(12) | ciphertext length(2) | AES-GCM ciphertext.
// Plaintext: real length(2) | message id(2) | fragment index(1) | fragment count(1) | data | random padding.
public final class ScrambleTunnel {

    private static final int LOCAL_LISTEN_PORT  = 51821;
    private static final int SERVER_ENDPOINT_PORT = 51822;
    /**
     * Data bytes per fragment. With at most 255 fragments, the largest packet seal accepts is 255
     * × 900 = 229,500 bytes.
     */
    private static final int MAX_REAL_CHUNK_SIZE = 900;
    public final byte[] key;
    public final String name;
    /**
     * Supplies message ids for multi-fragment packets only. The first id is 1, and masking to 16
     * bits wraps 65536 back to 0. Single-chunk packets use id 0 and leave the counter unchanged.
     */
    public final AtomicInteger sequence = new AtomicInteger(0);
    public final ReplayFilter filter = new ReplayFilter();
    public final FragmentReassembler chunkCodec = new FragmentReassembler();

    public volatile InetSocketAddress peerAddress;
    public DatagramSocket localSocket;
    public DatagramSocket remoteSocket;
    public Thread serverThread;
    public Thread localThread;
    /**
     * Set true just before the reader threads are created, and false as the first step of stop.
     */
    public volatile boolean running;
    /**
     * One shared generator supplies the padding length, the padding bytes and every nonce.
     */
    public static final SecureRandom random = new SecureRandom();

    public ScrambleTunnel(String name, String scrambleKey) {
        try {
            this.name = name;
            // HKDF-SHA256 with an all-zero salt, single expand block
            byte[] psk = scrambleKey.getBytes(X3.a_2.a);
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(new byte[32], "HmacSHA256"));
            // Extract step: the pseudorandom key is the HMAC of the scramble key bytes under the
            // salt key.
            byte[] prk = mac.doFinal(psk);
            Mac hmac = Mac.getInstance("HmacSHA256");
            hmac.init(new SecretKeySpec(prk, "HmacSHA256"));
            byte[] info = "wg-scramble-aead-v1".getBytes(X3.a_2.a);
            byte[] infoWithCounter = new byte[info.length + 1];
            System.arraycopy(info, 0, infoWithCounter, 0, info.length);
            // Appending the counter byte 1 to the info label forms the first expand block T(1) =
            // HMAC(prk, info || 0x01).
            infoWithCounter[info.length] = 1;
            // HMAC-SHA256 output is 32 bytes, so the copy keeps all of T(1) as the AES-256 key.
            this.key = Arrays.copyOf(hmac.doFinal(infoWithCounter), 32);
        } catch (Throwable thrown) {
            // Any failure, such as a missing algorithm, is rethrown unchanged, and no instance is
            // produced.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Returns true only for a SocketException whose message passes the X3.l_2.a0 check against one
     * of the two closed-socket texts. Any other exception type, or a null message, gives false.
     */
    public static boolean isSocketClosed(Exception e) {
        if (e instanceof SocketException) {
            String message = e.getMessage();
            if (message != null && X3.l_2.a0(message, "Socket closed", true)) {
                return true;
            }
            String otherMessage = e.getMessage();
            if (otherMessage != null && X3.l_2.a0(otherMessage, "Socket is closed", true)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Writes the value big-endian and keeps only its low 16 bits. For example, 1000 becomes 0x03
     * then 0xE8. Callers keep values within 0 to 65535: msgId is masked, data is at most 900
     * bytes, and ciphertext length is checked first.
     */
    public static void writeU16(byte[] out, int offset, int v) {
        out[offset] = (byte) (v >>> 8 & 0xFF);
        out[offset + 1] = (byte) (v & 0xFF);
    }

    public static int readU16(byte[] buf, int offset) {
        // Inverse of writeU16, so 0x03, 0xE8 reads as 1000. Masking each byte with 0xFF stops
        // negative bytes from sign-extending, which keeps the result within 0 to 65535.
        return ((buf[offset] & 0xFF) << 8) | (buf[offset + 1] & 0xFF);
    }

    public final OpenedChunk openChunk(byte[] packet) throws InvalidAlgorithmParameterException, InvalidKeyException,
            NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        // Fourteen bytes is the 12-byte nonce plus the 2-byte length field of the wire format;
        // anything shorter cannot be framed.
        if (packet.length < 14) {
            String message = "packet too short: " + packet.length;
            throw new IllegalArgumentException(message);
        }
        byte[] nonce = B3.l_2.C0(packet, 0, 12);
        int cipherLength = readU16(packet, 12);
        // at least the 16-byte GCM tag plus the 6-byte plaintext header
        if (cipherLength < 22) {
            throw new IllegalArgumentException("bad packet framing");
        }
        // The packet must be exactly header plus ciphertext. A length field of 60 requires a
        // 74-byte packet, so trailing or missing bytes are rejected before decryption.
        if (cipherLength + 14 != packet.length) {
            throw new IllegalArgumentException("bad packet size");
        }
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"), new GCMParameterSpec(128, nonce));
        // doFinal checks the 128-bit GCM tag. A wrong key or any changed byte throws an
        // AEADBadTagException, a BadPaddingException subclass, before any header field is read.
        byte[] plain = cipher.doFinal(packet, 14, cipherLength);
        if (plain.length < 6) {
            throw new IllegalArgumentException("plaintext too short");
        }
        int realLength = readU16(plain, 0);
        // Padding follows the data, so realLength can be at most plain.length - 6. For example, a
        // 926-byte plaintext with realLength 900 leaves 20 padding bytes.
        if (realLength > plain.length - 6) {
            throw new IllegalArgumentException("bad real length");
        }
        // Masking reads both bytes as 0 to 255. A zero count, or an index equal to or above the
        // count, is rejected.
        int totalFrags = plain[5] & 0xFF;
        int fragIdx = plain[4] & 0xFF;
        if (totalFrags <= 0 || fragIdx >= totalFrags) {
            throw new IllegalArgumentException("bad fragment info");
        }
        // The data argument is taken with bounds 6 and realLength + 6. In the plaintext layout
        // that span is the real data, leaving out the random padding.
        return new OpenedChunk(readU16(plain, 2), fragIdx, totalFrags, B3.l_2.C0(plain, 6, realLength + 6), nonce);
    }

    /**
     * Empty input returns an empty list and seals nothing.
     */
    public final List<byte[]> seal(byte[] packet) throws InvalidAlgorithmParameterException, InvalidKeyException,
            NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        if (packet.length == 0) {
            return CollectionsKt.emptyList();
        }
        // A packet that fits in one fragment is sealed with message id 0, index 0 and count 1.
        if (packet.length <= MAX_REAL_CHUNK_SIZE) {
            return CollectionsKt.listOf(sealChunk(0, (byte) 0, (byte) 1, packet));
        }
        // Ceiling division: 2000 bytes gives (2000 + 899) / 900 = 3 fragments, holding 900, 900
        // and 200 bytes.
        int fragCount = (packet.length + MAX_REAL_CHUNK_SIZE - 1) / MAX_REAL_CHUNK_SIZE;
        // The count must fit the one-byte fragment-count field, so 229,501 bytes or more are
        // refused.
        if (fragCount > 255) {
            String message = "packet too large to chunk: " + packet.length;
            throw new IllegalArgumentException(message);
        }
        // Every fragment of this packet carries the same id.
        int msgId = sequence.incrementAndGet() & 0xFFFF;
        ArrayList<byte[]> list = new ArrayList<>(fragCount);
        for (int fragIdx = 0; fragIdx < fragCount; fragIdx++) {
            // Fragment i starts at i × 900; Math.min cuts the last slice off at the packet end.
            int start = fragIdx * MAX_REAL_CHUNK_SIZE;
            list.add(sealChunk(msgId, (byte) fragIdx, (byte) fragCount,
                    B3.l_2.C0(packet, start, Math.min(start + MAX_REAL_CHUNK_SIZE, packet.length))));
        }
        return list;
    }

    public final byte[] sealChunk(int msgId, byte fragIdx, byte totalFrags, byte[] data)
            throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException,
            BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        SecureRandom rng = random;
        // nextInt(25) gives 0 to 24, so padding is 8 to 32 bytes. Equal-length inputs therefore
        // produce packets of varying size.
        int paddingLength = rng.nextInt(25) + 8;
        byte[] padding = new byte[paddingLength];
        rng.nextBytes(padding);
        // Plaintext is the 6-byte header, then the data, then the padding. For example, 900 data
        // bytes with 20 padding bytes gives 926 bytes.
        byte[] plain = new byte[data.length + 6 + paddingLength];
        writeU16(plain, 0, data.length);
        writeU16(plain, 2, msgId);
        plain[4] = fragIdx;
        plain[5] = totalFrags;
        System.arraycopy(data, 0, plain, 6, data.length);
        System.arraycopy(padding, 0, plain, data.length + 6, paddingLength);
        // A fresh random nonce for every chunk, because GCM must not reuse a nonce under the same
        // key.
        byte[] nonce = new byte[12];
        rng.nextBytes(nonce);
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"), new GCMParameterSpec(128, nonce));
        // GCM appends a 16-byte tag, so 926 plaintext bytes become 942 ciphertext bytes and a
        // 956-byte packet.
        byte[] cipherText = cipher.doFinal(plain);
        // The ciphertext length has to fit the 2-byte length field written below.
        if (cipherText.length > 65535) {
            String message = "ciphertext too large: " + cipherText.length;
            throw new IllegalArgumentException(message);
        }
        byte[] out = new byte[cipherText.length + 14];
        System.arraycopy(nonce, 0, out, 0, 12);
        writeU16(out, 12, cipherText.length);
        System.arraycopy(cipherText, 0, out, 14, cipherText.length);
        return out;
    }

    public final void start() {
        try {
            // Calling stop first releases any sockets and threads from an earlier start before the
            // fixed port is bound again.
            stop();
            // The socket is created unbound so that address reuse can be switched on before bind;
            // the option must be set before binding to take effect.
            DatagramSocket listenSocket = new DatagramSocket(null);
            localSocket = listenSocket;
            listenSocket.setReuseAddress(true);
            listenSocket.bind(new InetSocketAddress("127.0.0.1", LOCAL_LISTEN_PORT));
            // A blocking receive on either socket gives up after 250 ms with a
            // SocketTimeoutException instead of waiting indefinitely.
            listenSocket.setSoTimeout(250);
            DatagramSocket serverSocket = new DatagramSocket(null);
            remoteSocket = serverSocket;
            serverSocket.setReuseAddress(true);
            serverSocket.bind(new InetSocketAddress("127.0.0.1", 0));
            serverSocket.connect(new InetSocketAddress("127.0.0.1", SERVER_ENDPOINT_PORT));
            serverSocket.setSoTimeout(250);
            running = true;
            // Both threads get the same two sockets and differ only in the last argument, 0 or 1.
            // The thread call arguments mean: start immediately, not a daemon, default class
            // loader and default priority.
            serverThread = ThreadsKt.thread(true, false, null, name.concat("-server-reader"), -1, new ScrambleRelayLoop(this, listenSocket, serverSocket, 0));
            localThread = ThreadsKt.thread(true, false, null, name.concat("-local-reader"), -1, new ScrambleRelayLoop(this, listenSocket, serverSocket, 1));
        } catch (Throwable thrown) {
            // On any failure, stop closes whatever was already opened, and the original throwable
            // is then rethrown.
            stop();
            throw sneakyThrow(thrown);
        }
    }

    public final void stop() {
        // Closing the sockets before joining makes any pending receive fail with a
        // SocketException, so the reader threads are not left waiting on the socket.
        running = false;
        DatagramSocket local = this.localSocket;
        if (local != null) {
            try {
                local.close();
            } catch (Exception ignored) {
                // already closed
            }
        }
        DatagramSocket remote = this.remoteSocket;
        if (remote != null) {
            try {
                remote.close();
            } catch (Exception ignored) {
                // already closed
            }
        }
        Thread localReader = this.localThread;
        if (localReader != null) {
            try {
                // Each join waits at most 1000 ms, so stop can block for about two seconds if
                // neither thread exits.
                localReader.join(1000L);
            } catch (Exception ignored) {
                // give up waiting
            }
        }
        Thread serverReader = this.serverThread;
        if (serverReader != null) {
            try {
                serverReader.join(1000L);
            } catch (Exception ignored) {
                // give up waiting
            }
        }
        // Clearing the fields makes a second stop, or the stop at the head of start, skip objects
        // that are already closed.
        this.localSocket = null;
        this.remoteSocket = null;
        this.localThread = null;
        this.serverThread = null;
        peerAddress = null;
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
