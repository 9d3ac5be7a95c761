package scramble;

import app.tunnel.OpenedChunk;
import app.tunnel.ScrambleTunnel;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetSocketAddress;
import java.net.SocketException;
import java.util.Arrays;

/**
 * STAND-IN for a WireGuard-scramble server, which the older app's relay (app.tunnel) talks to and
 * which can't be had here: a UDP peer on 127.0.0.1 that speaks the scramble format as the app's own
 * codec implements it (ScrambleTunnel: the AES-256-GCM key drawn from the scramble key, sealed
 * chunks with random padding, fragments put together again, replayed nonces refused). Each whole
 * message that it opens goes back to its sender, sealed the same way, in place of the answer of the
 * WireGuard server behind it; a datagram that does not open under the key is dropped.
 */
public final class ScramblePeer implements Runnable {
    private final ScrambleTunnel codec;
    private final DatagramSocket socket;

    /** Starts the peer on a free port of 127.0.0.1, with the server's scramble key. */
    public ScramblePeer(String scrambleKey) throws SocketException {
        codec = new ScrambleTunnel("ScramblePeer", scrambleKey);
        socket = new DatagramSocket(new InetSocketAddress("127.0.0.1", 0));
        Thread thread = new Thread(this, "scramble-peer");
        thread.setDaemon(true);
        thread.start();
    }

    public int port() {
        return socket.getLocalPort();
    }

    @Override
    public void run() {
        byte[] buffer = new byte[65535];
        while (!socket.isClosed()) {
            try {
                DatagramPacket packet = new DatagramPacket(buffer, buffer.length);
                socket.receive(packet);
                OpenedChunk chunk = codec.openChunk(Arrays.copyOf(buffer, packet.getLength()));
                byte[] message = codec.filter.accept(chunk.nonce) ? codec.chunkCodec.decode(chunk) : null;
                if (message == null) {
                    continue;
                }
                for (byte[] frame : codec.seal(message)) {
                    socket.send(new DatagramPacket(frame, frame.length, packet.getSocketAddress()));
                }
            } catch (Exception e) {
                // closed, or a datagram that does not open: dropped
            }
        }
    }
}
