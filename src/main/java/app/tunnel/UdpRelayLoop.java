/*
 * Runs one direction of ProtectedUdpRelay's relay between a local socket and the relay's
 * physical-network socket, until running clears. Mode 0 receives from the local socket, stores the
 * sender in relayAddress and forwards to relaySocket. Any other mode receives from relaySocket and
 * sends back to relayAddress. Network callbacks can replace or clear relaySocket at any time, so
 * both directions read it under relay.lock and handle null.
 */
package app.tunnel;

import android.util.Log;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetSocketAddress;

/**
 * Relay loop of {@link ProtectedUdpRelay}: mode 0 forwards local packets to the
 * physical socket, any other mode forwards physical packets back to the local sender.
 */
public final class UdpRelayLoop implements Runnable {
    public final ProtectedUdpRelay relay;
    public final int mode;
    public final DatagramSocket socket;

    public UdpRelayLoop(ProtectedUdpRelay relay, DatagramSocket datagramSocket, int type) {
        this.mode = type;
        this.relay = relay;
        this.socket = datagramSocket;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0: {
                ProtectedUdpRelay relay = this.relay;
                DatagramSocket socket = this.socket;
                byte[] buf = new byte[65535];
                while (relay.running) {
                    try {
                        DatagramPacket packet = new DatagramPacket(buf, buf.length);
                        socket.receive(packet);

                        // Each local packet updates relayAddress, so replies go to the latest
                        // local sender.
                        relay.relayAddress = new InetSocketAddress(packet.getAddress(), packet.getPort());

                        // The forward reuses buf and is sent before the next receive, so no copy
                        // is needed. It carries no address, so relaySocket must be connected.
                        DatagramPacket forward = new DatagramPacket(packet.getData(), packet.getLength());

                        DatagramSocket out;
                        // The socket is read under the lock but used outside it. A network loss
                        // can therefore close it during send, and the resulting exception falls to
                        // the catch below.
                        synchronized (relay.lock) {
                            out = relay.relaySocket;
                        }
                        if (out == null) {
                            // With no bound network the packet is dropped, not queued.
                            Log.w("ProtectedUdpRelay", "Dropping UDP packet because no physical network is currently bound");
                        } else {
                            out.send(forward);
                        }
                    } catch (Exception e) {
                        if (relay.running && !ProtectedUdpRelay.isSocketClosed(e)) {
                            Log.e("ProtectedUdpRelay", "Local receive/send error: " + e.getMessage());
                        }
                    }
                }
                break;
            }
            default: {
                ProtectedUdpRelay relay;
                relay = this.relay;
                DatagramSocket socket1 = this.socket;
                byte[] buf1 = new byte[65535];
                while (relay.running) {
                    DatagramSocket out;
                    synchronized (relay.lock) {
                        out = relay.relaySocket;
                    }
                    // With no socket bound, this direction polls every 200 ms instead of blocking,
                    // and picks up a new socket on the next pass.
                    if (out == null) {
                        try {
                            Thread.sleep(200L);
                        } catch (InterruptedException e) {
                            // An interrupt ends the loop thread with the original
                            // InterruptedException.
                            throw rethrowUnchecked(e);
                        }
                    } else {
                        try {
                            DatagramPacket packet = new DatagramPacket(buf1, buf1.length);
                            out.receive(packet);

                            InetSocketAddress localAddr = relay.relayAddress;
                            // A reply that arrives before any local packet has no destination and
                            // is dropped.
                            if (localAddr == null) continue;

                            DatagramPacket forward = new DatagramPacket(
                                    packet.getData(),
                                    packet.getLength(),
                                    localAddr.getAddress(),
                                    localAddr.getPort()
                            );
                            socket1.send(forward);
                        } catch (Exception e) {
                            if (relay.running && !ProtectedUdpRelay.isSocketClosed(e)) {
                                Log.e("ProtectedUdpRelay", "Remote receive/send error: " + e.getMessage());
                            }
                        }
                    }
                }
                break;
            }
        }
    }

    /**
     * Erasure makes the cast to T a no-op, so the checked exception is thrown unwrapped and
     * undeclared. The method never returns.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
