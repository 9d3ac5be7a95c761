/*
 * Runs one direction of ScrambleTunnel's relay until the tunnel's running flag clears. Mode 0
 * reads frames from the remote socket and opens them. It drops frames the nonce filter rejects or
 * the codec cannot decode, and sends each payload to the last local peer. Any other mode reads
 * packets from the local socket, records the sender as that peer and sends each sealed frame out
 * the remote socket. The two directions share only peerAddress: the local side writes it and the
 * remote side reads it.
 */
package app.tunnel;

import android.util.Log;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetSocketAddress;
import java.net.SocketTimeoutException;

import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;

/**
 * Relay loop of {@link ScrambleTunnel}: mode 0 decodes server packets for the local
 * peer, any other mode encodes local packets for the server.
 */
public final class ScrambleRelayLoop implements Function0 {
    public final ScrambleTunnel scrambleRelay;
    public final DatagramSocket localSocket;
    public final int mode;
    public final DatagramSocket remoteSocket;

    /**
     * The argument order is tunnel, local socket, remote socket, mode.
     */
    public ScrambleRelayLoop(ScrambleTunnel scrambleRelay, DatagramSocket datagramSocket, DatagramSocket datagramSocket2, int type) {
        this.mode = type;
        this.scrambleRelay = scrambleRelay;
        this.localSocket = datagramSocket;
        this.remoteSocket = datagramSocket2;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0: {
                ScrambleTunnel relay = this.scrambleRelay;
                DatagramSocket local = this.localSocket;
                DatagramSocket remote = this.remoteSocket;
                // 65535 bytes holds any UDP datagram, so received packets are never truncated. The
                // buffer is reused on every pass.
                byte[] buf = new byte[65535];
                while (relay.running) {
                    try {
                        DatagramPacket packet = new DatagramPacket(buf, buf.length);
                        remote.receive(packet);
                        // Only the received length is copied out, because buf is reused and still
                        // holds bytes from earlier, longer packets.
                        byte[] raw = ArraysKt.copyOfRange(buf, 0, packet.getLength());
                        OpenedChunk chunk = relay.openChunk(raw);
                        // Chunks the filter rejects by nonce (replays) are dropped before
                        // decoding.
                        if (!relay.filter.accept(chunk.nonce)) continue;

                        byte[] payload = relay.chunkCodec.decode(chunk);
                        if (payload == null) continue;

                        InetSocketAddress peer = relay.peerAddress;
                        // Until a local packet has set peerAddress, server traffic has nowhere to
                        // go and is dropped.
                        if (peer == null) continue;

                        DatagramPacket forward = new DatagramPacket(
                                payload,
                                payload.length,
                                peer.getAddress(),
                                peer.getPort()
                        );
                        local.send(forward);
                    } catch (SocketTimeoutException e) {
                    } catch (Exception e) {
                        // Errors are logged only while running and only when a closed socket did
                        // not cause them, so closing the sockets to stop the tunnel stays quiet.
                        if (relay.running && !ScrambleTunnel.isSocketClosed(e)) {
                            Log.e(relay.name, "server->local loop failed: " + e.getMessage(), e);
                        }
                    }
                }
                return Unit.INSTANCE;
            }
            default: {
                ScrambleTunnel relay;
                relay = this.scrambleRelay;
                DatagramSocket local1 = this.localSocket;
                DatagramSocket remote1 = this.remoteSocket;
                byte[] buf1 = new byte[65535];
                while (relay.running) {
                    try {
                        DatagramPacket packet = new DatagramPacket(buf1, buf1.length);
                        local1.receive(packet);

                        // Every local packet overwrites peerAddress, so replies go to whichever
                        // local sender spoke last.
                        relay.peerAddress = new InetSocketAddress(packet.getAddress(), packet.getPort());

                        byte[] raw = ArraysKt.copyOfRange(buf1, 0, packet.getLength());

                        // One local packet may become several frames, and each is sent as its own
                        // datagram. The frames carry no destination, so remote1 must already be
                        // connected, or send throws.
                        for (byte[] frame : relay.seal(raw)) {
                            DatagramPacket forward = new DatagramPacket(frame, frame.length);
                            remote1.send(forward);
                        }
                    } catch (SocketTimeoutException e) {
                    } catch (Exception e) {
                        if (relay.running && !ScrambleTunnel.isSocketClosed(e)) {
                            Log.e(relay.name, "local->server loop failed: " + e.getMessage(), e);
                        }
                    }
                }
                return Unit.INSTANCE;
            }
        }
    }
}
